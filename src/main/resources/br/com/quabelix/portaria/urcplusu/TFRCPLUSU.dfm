object FRCPLUSU: TFRCPLUSU
  Caption = 'Compilação de Modelos'
  ClientWidth = 560
  ClientHeight = 330
  Position = poScreenCenter
  object sPanel3: TSPanel
    Left = 0
    Top = 0
    Width = 560
    Height = 34
    object sLDesMod: TSLabel
      Left = 12
      Top = 8
      Width = 530
      Height = 18
      Caption = ''
    end
  end
  object sPanel2: TSPanel
    Left = 0
    Top = 34
    Width = 560
    Height = 226
    object sGroupBox2: TSGroupBox
      Left = 8
      Top = 6
      Width = 268
      Height = 104
      Caption = 'Relatórios'
      object sLabel1: TSLabel
        Left = 12
        Top = 24
        Width = 120
        Height = 18
        Caption = 'Encontrados:'
      end
      object sLTotRel: TSLabel
        Left = 140
        Top = 24
        Width = 60
        Height = 18
        Caption = '0'
      end
      object sLabel2: TSLabel
        Left = 12
        Top = 48
        Width = 120
        Height = 18
        Caption = 'Compilados:'
      end
      object sLCplRel: TSLabel
        Left = 140
        Top = 48
        Width = 60
        Height = 18
        Caption = '0'
      end
      object cbCplRel: TSCheckBox
        Left = 12
        Top = 74
        Width = 200
        Height = 22
        Caption = 'Compilar relatórios'
        Checked = True
      end
    end
    object sGroupBox3: TSGroupBox
      Left = 284
      Top = 6
      Width = 268
      Height = 104
      Caption = 'Importação'
      object sLabel3: TSLabel
        Left = 12
        Top = 24
        Width = 120
        Height = 18
        Caption = 'Encontrados:'
      end
      object sLTotImp: TSLabel
        Left = 140
        Top = 24
        Width = 60
        Height = 18
        Caption = '0'
      end
      object sLabel5: TSLabel
        Left = 12
        Top = 48
        Width = 120
        Height = 18
        Caption = 'Compilados:'
      end
      object sLCplImp: TSLabel
        Left = 140
        Top = 48
        Width = 60
        Height = 18
        Caption = '0'
      end
      object cbCplImp: TSCheckBox
        Left = 12
        Top = 74
        Width = 200
        Height = 22
        Caption = 'Compilar importações'
        Checked = False
      end
    end
    object sGroupBox1: TSGroupBox
      Left = 8
      Top = 116
      Width = 268
      Height = 104
      Caption = 'Consultas'
      object sLabel4: TSLabel
        Left = 12
        Top = 24
        Width = 120
        Height = 18
        Caption = 'Encontrados:'
      end
      object sLTotCon: TSLabel
        Left = 140
        Top = 24
        Width = 60
        Height = 18
        Caption = '0'
      end
      object sLabel10: TSLabel
        Left = 12
        Top = 48
        Width = 120
        Height = 18
        Caption = 'Compilados:'
      end
      object sLCplCon: TSLabel
        Left = 140
        Top = 48
        Width = 60
        Height = 18
        Caption = '0'
      end
      object cbCplCon: TSCheckBox
        Left = 12
        Top = 74
        Width = 200
        Height = 22
        Caption = 'Compilar consultas'
        Checked = False
      end
    end
    object sGroupBox4: TSGroupBox
      Left = 284
      Top = 116
      Width = 268
      Height = 104
      Caption = 'Exportação'
      object sLabel8: TSLabel
        Left = 12
        Top = 24
        Width = 120
        Height = 18
        Caption = 'Encontrados:'
      end
      object sLTotExp: TSLabel
        Left = 140
        Top = 24
        Width = 60
        Height = 18
        Caption = '0'
      end
      object sLabel13: TSLabel
        Left = 12
        Top = 48
        Width = 120
        Height = 18
        Caption = 'Compilados:'
      end
      object sLCplExp: TSLabel
        Left = 140
        Top = 48
        Width = 60
        Height = 18
        Caption = '0'
      end
      object cbCplExp: TSCheckBox
        Left = 12
        Top = 74
        Width = 200
        Height = 22
        Caption = 'Compilar exportações'
        Checked = False
      end
    end
  end
  object lbDesMod: TLabel
    Left = 12
    Top = 266
    Width = 60
    Height = 18
    Caption = 'Modelo:'
  end
  object lbModelo: TLabel
    Left = 76
    Top = 266
    Width = 470
    Height = 18
    Caption = ''
  end
  object sPanel1: TSPanel
    Left = 0
    Top = 290
    Width = 560
    Height = 40
    object btnCompilar: TSBitBtn
      Left = 224
      Top = 8
      Width = 100
      Height = 26
      Caption = 'Compilar'
    end
    object btnCancelar: TSBitBtn
      Left = 336
      Top = 8
      Width = 100
      Height = 26
      Caption = 'Cancelar'
    end
    object btnSair: TSBitBtn
      Left = 448
      Top = 8
      Width = 100
      Height = 26
      Caption = 'Sair'
    end
  end
end
