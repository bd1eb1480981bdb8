object FDiagnostico: TFDiagnostico
  Left = 200
  Top = 100
  Caption = 'Gestão de Pessoas - Plano de Aderência à Portaria 1.510'
  ClientWidth = 820
  ClientHeight = 620
  Position = poScreenCenter
  OnShow = formShow
  object CFG: TRtNewCFGLoader
  end
  object TBS: TRtConnectionTBSLoader
  end
  object CON: TRtNewConnection
  end
  object rtNewConnection1: TRtNewConnection
  end
  object imageList1: TImageList
  end
  object pnlCabecalho: TPanel
    Left = 0
    Top = 0
    Width = 820
    Height = 104
    object lbEmpresa: TLabel
      Left = 10
      Top = 8
      Width = 420
      Height = 18
      Caption = 'Diagnóstico do Plano de Aderência à Portaria 1.510'
    end
    object lbVersao: TLabel
      Left = 560
      Top = 8
      Width = 250
      Height = 18
      Caption = 'Versão da base: '
    end
    object label1: TLabel
      Left = 10
      Top = 40
      Width = 120
      Height = 18
      Caption = 'Pasta de trabalho:'
    end
    object edtPasta: TEdit
      Left = 132
      Top = 36
      Width = 516
      Height = 24
      OnExit = edtPastaExit
    end
    object button4: TButton
      Left = 660
      Top = 36
      Width = 150
      Height = 24
      Caption = 'Modelos imp./exp.'
      OnClick = button4Click
    end
    object label2: TLabel
      Left = 10
      Top = 74
      Width = 110
      Height = 18
      Caption = 'Data base:'
    end
    object mEDataBase: TMaskEdit
      Left = 132
      Top = 70
      Width = 96
      Height = 24
      EditMask = '!99/99/0000;1;_'
      MaxLength = 10
    end
    object lbTipCol: TLabel
      Left = 240
      Top = 74
      Width = 122
      Height = 18
      Caption = 'Tipo colaborador:'
    end
    object cBTipCol: TComboBox
      Left = 364
      Top = 70
      Width = 150
      Height = 24
      Style = csDropDownList
      Items.Strings = (
        'Todos'
        '1 - Empregado'
        '2 - Terceiro'
        '3 - Parceiro')
      ItemIndex = 0
    end
    object label4: TLabel
      Left = 528
      Top = 74
      Width = 70
      Height = 18
      Caption = 'Situação:'
    end
    object cBDemitido: TComboBox
      Left = 600
      Top = 70
      Width = 210
      Height = 24
      Style = csDropDownList
      Items.Strings = (
        'Todos'
        'Somente não demitidos')
      ItemIndex = 0
    end
  end
  object panel1: TPanel
    Left = 0
    Top = 104
    Width = 820
    Height = 44
    object btnSelects: TButton
      Left = 10
      Top = 8
      Width = 100
      Height = 28
      Caption = '&Selects'
      Enabled = False
      OnClick = btnSelectsClick
    end
    object btnRegras: TButton
      Left = 116
      Top = 8
      Width = 100
      Height = 28
      Caption = '&Regras'
      Enabled = False
      OnClick = btnRegrasClick
    end
    object btnRelatorios: TButton
      Left = 222
      Top = 8
      Width = 180
      Height = 28
      Caption = '&Modelos de relatório'
      Enabled = False
      OnClick = btnRelatoriosClick
    end
    object btnRelatorio: TBitBtn
      Left = 408
      Top = 8
      Width = 160
      Height = 28
      Caption = '&Plano de aderência'
      OnClick = btnRelatorioClick
    end
    object btnRelTreeView: TBitBtn
      Left = 574
      Top = 8
      Width = 140
      Height = 28
      Caption = '&Ocorrências'
      OnClick = btnRelTreeViewClick
    end
    object btnSair: TButton
      Left = 720
      Top = 8
      Width = 90
      Height = 28
      Caption = 'Sai&r'
      OnClick = btnSairClick
    end
  end
  object pnlDados: TPanel
    Left = 0
    Top = 148
    Width = 820
    Height = 436
    object pCResultados: TPageControl
      Left = 8
      Top = 8
      Width = 576
      Height = 420
      OnChange = pCResultadosChange
      OnChanging = pCResultadosChanging
      object tSSelects: TTabSheet
        Caption = 'Selects'
        object dTVSelects: TDiagTreeView
          Left = 0
          Top = 0
          Width = 568
          Height = 390
          StateRecursion = True
        end
      end
      object tabSheet2: TTabSheet
        Caption = 'Regras'
        object dTVRegras: TDiagTreeView
          Left = 0
          Top = 0
          Width = 568
          Height = 390
          StateRecursion = True
        end
      end
      object tabSheet3: TTabSheet
        Caption = 'Modelos de relatório'
        object dTVRelatorios: TDiagTreeView
          Left = 0
          Top = 0
          Width = 568
          Height = 390
          StateRecursion = True
        end
      end
    end
    object rgSelecionar: TRadioGroup
      Left = 592
      Top = 8
      Width = 220
      Height = 64
      Caption = 'Seleção'
      Items.Strings = (
        'Marcar todos'
        'Desmarcar todos')
      ItemIndex = 0
      OnClick = rgSelecionarClick
    end
    object rgExpandir: TRadioGroup
      Left = 592
      Top = 76
      Width = 220
      Height = 64
      Caption = 'Exibição'
      Items.Strings = (
        'Expandir todos'
        'Recolher todos')
      ItemIndex = 1
      OnClick = rgExpandirClick
    end
    object groupBox1: TGroupBox
      Left = 592
      Top = 144
      Width = 220
      Height = 48
      Caption = 'Tipo'
      object rBAnalitico: TRadioButton
        Left = 10
        Top = 18
        Width = 90
        Height = 22
        Caption = 'Analítico'
        Checked = True
      end
      object rBSintetico: TRadioButton
        Left = 110
        Top = 18
        Width = 90
        Height = 22
        Caption = 'Sintético'
      end
    end
    object tNResultados: TTabbedNotebook
      Left = 592
      Top = 196
      Width = 220
      Height = 232
      Pages.Strings = (
        'Selects'
        'Regras'
        'Modelos')
      object TTabPage
        Caption = 'Selects'
        object memo1x: TMemo
          Left = 0
          Top = 0
          Width = 212
          Height = 200
          ReadOnly = True
          Lines.Strings = (
            'Consultas às tabelas de horários, marcações, apurações, ' +
              'afastamentos e acessos que apontam situações a ajustar ' +
              'para a Portaria 1.510, a partir da data base.')
        end
      end
      object TTabPage
        Caption = 'Regras'
        object memo2x: TMemo
          Left = 0
          Top = 0
          Width = 212
          Height = 200
          ReadOnly = True
          Lines.Strings = (
            'Regras (HR*.LSP) das pastas configuradas que gravam na ' +
              'tabela de acessos R070ACC.')
        end
      end
      object TTabPage
        Caption = 'Modelos'
        object memo3x: TMemo
          Left = 0
          Top = 0
          Width = 212
          Height = 200
          ReadOnly = True
          Lines.Strings = (
            'Modelos de relatório cujas regras gravam na tabela de ' +
              'acessos R070ACC.')
        end
      end
    end
    object dTVSelects2: TDiagTreeView
      Left = 8
      Top = 8
      Width = 10
      Height = 10
      Visible = False
      OnMouseMove = dTVSelects2MouseMove
    end
    object dTVRegras2: TDiagTreeView
      Left = 8
      Top = 8
      Width = 10
      Height = 10
      Visible = False
    end
    object dTVRelatorios2: TDiagTreeView
      Left = 8
      Top = 8
      Width = 10
      Height = 10
      Visible = False
    end
  end
  object panel2: TPanel
    Left = 0
    Top = 584
    Width = 820
    Height = 36
    object label3: TLabel
      Left = 10
      Top = 9
      Width = 100
      Height = 18
      Caption = 'Processando:'
    end
    object lbProcessando: TLabel
      Left = 112
      Top = 9
      Width = 390
      Height = 18
      Caption = ''
    end
    object panel3: TPanel
      Left = 510
      Top = 4
      Width = 300
      Height = 28
      BevelOuter = bvNone
      object label5: TLabel
        Left = 4
        Top = 5
        Width = 60
        Height = 18
        Caption = 'String:'
        Visible = False
      end
      object edtStrRgr: TEdit
        Left = 64
        Top = 2
        Width = 230
        Height = 24
        Visible = False
      end
    end
  end
end
