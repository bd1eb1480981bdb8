/*
 * Builds a fixed table of version numbers in ascending order. For a given starting version and
 * conversion kind, it returns one translation list per qualifying table version, filled from
 * whitespace-separated lines of the packaged resource traducoes.txt. getAllTrans builds a fresh
 * table with getVersionList, filters it through the caller's TVersao, and matches each remaining
 * version's dotted text against the second field of each resource line. It destroys the table
 * before returning. The resource is parsed once, under the class lock, into a static list that
 * every later call shares.
 */
package br.com.quabelix.portaria.rhdepara;

import br.com.quabelix.asas.classes.TList;
import br.com.quabelix.asas.sys.Sys;
import br.com.quabelix.asas.sysutils.SysUtils;
import br.com.quabelix.portaria.rhcnvbas.TConversionType;
import br.com.quabelix.portaria.rhcnvbas.TTransList;
import br.com.quabelix.portaria.rhcnvbas.TTransType;
import br.com.quabelix.portaria.rhcnvuti.TVersao;

/**
 * Holds the fixed table of versions this package reports, and gives each version's translations
 * from the data file traducoes.txt, which it reads once.
 */
public class rhdepara {

    /**
     * Creates a new TList and fills it with new TVersao objects in ascending order. Each gets
     * VerCon, VerIno and VerBas, and VerBui only where the entry has a build. The caller owns the
     * list and its items and must release both, as getAllTrans does in its finally block. Each
     * entry is filled inside its own try, so if a setter or add fails, that entry is freed before
     * the error is wrapped and rethrown to the outer handler.
     */
    public static TList getVersionList() {
        // The outer catch frees this list on any failure, so on error the caller receives no
        // table.
        TList result = TList.create();
        try {
            // First entry, 5.2.6. No build is set, so VerBui keeps whatever TVersao.create gave
            // it; getAllTrans leaves the build out of the dotted text only when that value is 0.
            TVersao versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(2);
            versao.setVerBas(6);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            // The same local is reused for each entry. Once added, each object belongs to result,
            // and the per-entry catch frees only the one currently being built.
            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(2);
            versao.setVerBas(7);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(2);
            versao.setVerBas(8);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(3);
            versao.setVerBas(1);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(3);
            versao.setVerBas(2);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(15);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(19);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(20);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(22);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(23);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(24);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(27);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(28);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(29);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(30);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(31);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(32);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(33);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(34);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(35);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(36);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(37);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(38);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(39);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(40);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(41);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(42);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(44);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(45);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(46);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(47);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(48);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(49);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(50);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(51);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(52);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(53);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(55);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(56);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(4);
            versao.setVerBas(1);
            versao.setVerBui(57);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            // The 5.5.1 builds begin at 1 and continue from 3. As with every entry, only a version
            // listed here can select lines from traducoes.txt.
            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(1);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(3);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(4);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(5);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(6);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(7);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(8);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(9);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(10);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(11);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(12);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(13);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(14);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(15);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(16);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            versao = TVersao.create();
            try {
            versao.setVerCon(5);
            versao.setVerIno(5);
            versao.setVerBas(1);
            versao.setVerBui(17);
            result.add(versao);
            } catch (Throwable any) {
                versao = SysUtils.freeAndNil(versao);
                throw Sys.wrap(any);
            }

            // Reached only after every entry has been added; the list and its items now belong to
            // the caller.
            return result;
        } catch (Throwable any) {
            // The list is released before the error leaves, so the caller gets nothing to free.
            result = SysUtils.freeAndNil(result);
            throw Sys.wrap(any);
        }
    }

    /**
     * Returns a new list holding one TTransList per listed version later than aVersao, with that
     * version's translations of the kind asked for, read from the data file traducoes.txt (see README).
     * Entries of a version listed without a build are tagged build 1, since TTabFldCnv never applies a
     * list tagged with build 0.
     */
    public static TList getAllTrans(TVersao aVersao, TConversionType aType) {
        // A fresh table is built on every call. The finally block destroys all of it, items first
        // and then the list, whether the method returns or throws.
        TList versions = getVersionList();
        // Translation lists are added to result as they are made, so the catch below releases
        // result even when an error strikes part-way through.
        TList result = TList.create();
        try {
            // Any conversion type other than tcReport selects lines whose first field is rules.
            String kind = aType == TConversionType.tcReport ? "report" : "rules";
            // The table is walked in its stored ascending order, so the lists in result follow the
            // same order.
            for (int i = 0, iStop = Sys.pred(versions.getCount()); i <= iStop; i++) {
                TVersao versao = (TVersao) versions.getItems(i);
                // Versions that the caller's TVersao rejects get no list at all, so the size of
                // result depends on aVersao. All four parts are passed, so a build-level entry is
                // judged apart from its plain three-part form.
                if (!aVersao.considera_Traducoes_Desta_Versao(versao.getVerCon(), versao.getVerIno(), versao.getVerBas(), versao.getVerBui())) {
                    continue;
                }
                String listed = versao.getVerCon() + "." + versao.getVerIno() + "." + versao.getVerBas() + (versao.getVerBui() == 0 ? "" : "." + versao.getVerBui());
                TTransList transList = TTransList.create();
                // The list is added before it is filled, so a version that qualifies but has no
                // matching lines still yields an empty TTransList in result.
                result.add(transList);
                // Each qualifying version scans every cached line. A line counts only when its
                // kind and version text both match exactly, case included, since String.equals is
                // used.
                for (String[] entry : translations()) {
                    if (entry[0].equals(kind) && entry[1].equals(listed)) {
                        transList.addTrans(entry[3], entry[4], TTransType.valueOf(entry[2]), entry.length > 5 ? entry[5] : "",
                                versao.getVerCon(), versao.getVerIno(), versao.getVerBas(), Math.max(versao.getVerBui(), 1));
                    }
                }
            }
            // Only plain version numbers and cached strings went into each TTransList, so
            // destroying the table in the finally block leaves the returned lists intact.
            return result;
        } catch (Throwable any) {
            // Releases the partly filled result before wrapping the error; the finally block still
            // destroys the version table afterwards.
            result = SysUtils.freeAndNil(result);
            throw Sys.wrap(any);
        } finally {
            // Runs on both success and failure. Every TVersao is destroyed one by one before the
            // list itself, since the table was built for this call alone.
            for (int i = 0, iStop = Sys.pred(versions.getCount()); i <= iStop; i++) {
                ((TVersao) versions.getItems(i)).destroy();
            }
            versions.destroy();
        }
    }

    /**
     * Cache of parsed resource lines. It stays null until a read finishes, and is then handed as
     * the same list to every caller, so any change one caller made to it would be seen by later
     * calls.
     */
    private static java.util.List<String[]> translations;

    /** The lines of traducoes.txt split at blanks, without comments and blank lines; read once. */
    private static synchronized java.util.List<String[]> translations() {
        // The check and the assignment below run under the class lock, so concurrent first calls
        // read the file once. The field is set only after the whole file is read, so a failed read
        // leaves it null and the next call tries again.
        if (translations == null) {
            java.util.List<String[]> lines = new java.util.ArrayList<String[]>();
            // The name has no leading slash, so the resource is looked up in this class's package.
            // A missing resource gives a null stream, which the reader constructor rejects with an
            // exception that is not an IOException and so passes this catch unwrapped. The reader
            // is closed once reading ends or fails.
            try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(
                    rhdepara.class.getResourceAsStream("traducoes.txt"), java.nio.charset.StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // Trimming first means indented comment lines are skipped too, but a # that
                    // follows other text on a line is kept as an ordinary field.
                    if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                        // Splitting the trimmed line on runs of whitespace yields no empty fields;
                        // a line holding a kind, a version, a type name and two more words becomes
                        // a five-element array. No field can itself contain a blank.
                        lines.add(line.trim().split("\\s+"));
                    }
                }
            } catch (java.io.IOException e) {
                // I/O errors, including any raised while closing the reader, are wrapped by
                // Sys.wrap, and the cache stays unset.
                throw Sys.wrap(e);
            }
            // Assigned only after a complete read, so other callers never see a half-filled list.
            translations = lines;
        }
        return translations;
    }
}
