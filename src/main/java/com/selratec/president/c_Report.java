/*
 * Formats and draws a status report: budget, monthly costs, popularity taken from the game
 * screen's factions, any m_swissBalance, and, when m_spies is set, one warning line. That line is
 * chosen from m_plotcounter, faction power and the game screen's revolution result. m_draw reads
 * the shared c_President and c_GameScreen and stacks its lines downward from startY.
 * m_formatBudget and m_formatPopularity build value strings carrying ## prefixes for
 * g_drawWrappedTextColor.
 */
package com.selratec.president;

class c_Report {
    // Budget values are kept in thousands, so three zeros are appended before grouping.
    public static String m_formatBudget(int i) {
        // Without this return, 0 would become "0000" and then be grouped as "0,000".
        if (i == 0) {
            return "0";
        }
        // For 1234 the string "1234000" is walked from the right. Whenever the built string
        // reaches a multiple of four characters, a separator goes after its first character, unless
        // that is the minus sign. This gives "4,000" and then "1,234,000".
        String str = String.valueOf(i) + "000";
        int length = str.length();
        String str2 = "";
        while (length >= 1) {
            str2 = bb_igfunctions.g_chr(str.charAt(length - 1)) + str2;
            // The minus check stops a separator from landing after the sign. For -234, "234,000"
            // grows to "-234,000", which is eight characters and would otherwise become
            // "-,234,000". Language 1 uses a period as the separator, and any other language a
            // comma.
            if (str2.length() % 4 == 0 && str2.charAt(0) != '-') {
                if (c_Config.m_language == 1) {
                    str2 = bb_igfunctions.g_Left(str2, 1) + "." + bb_igfunctions.g_Mid(str2, 2, -1);
                } else {
                    str2 = bb_igfunctions.g_Left(str2, 1) + "," + bb_igfunctions.g_Mid(str2, 2, -1);
                }
            }
            length--;
        }
        return str2;
    }

    public static String m_formatPopularity(float f) {
        // The value is multiplied by 10 to give a percent. For example, 4.25 gives 42.5, which is
        // printed as 42 with the ##255,000,000 prefix because it is under 50.
        float percent = (f / 10.0f) * 100.0f;
        return (percent < 50.0f ? "##255,000,000" : "##000,255,255") + String.valueOf((int) percent) + "@";
    }

    public static int m_draw(float x, float startY) {
        c_President president = c_President.m_getPresident();
        c_GameScreen screen = c_GameScreen.m_getGameScreen();
        float y = startY;
        bb_.g_drawWrappedTextColor(x, y, 800, c_Texts.m_messages[98] + " ##000,255,255" + m_formatBudget(president.p_getBudget()), 1.1f, 1);
        y += 28.0f;
        c_IGGraph.m_setColor(255, 255, 255);
        bb_.g_drawWrappedTextColor(x, y, 800, c_Texts.m_messages[99] + " ##000,255,255" + m_formatBudget(president.p_getMonthlyCosts()), 1.1f, 1);
        y += 28.0f;
        c_IGGraph.m_setColor(255, 255, 255);
        float total = 0.0f;
        // Overall popularity is the mean of factions 0 to 3. Factions 4 and 5 are reported on
        // their own lines below.
        for (int i = 0; i <= 3; i++) {
            total += (float) screen.m_factions[i].p_getPopularity();
        }
        float popularity = total / 4.0f;
        bb_std_lang.print("popularity:" + String.valueOf(popularity));
        y += 35.0f;
        c_IGGraph.m_drawText(c_Texts.m_messages[100], x, y, 0.0f);
        y += 28.0f;
        bb_.g_drawWrappedTextColor(x, y, 800, c_Texts.m_messages[101] + " " + m_formatPopularity(popularity), 1.1f, 1);
        y += 28.0f;
        c_IGGraph.m_setColor(255, 255, 255);
        bb_.g_drawWrappedTextColor(x, y, 800, c_Texts.m_messages[102] + " " + m_formatPopularity(screen.m_factions[4].p_getPopularity()), 1.1f, 1);
        y += 28.0f;
        c_IGGraph.m_setColor(255, 255, 255);
        bb_.g_drawWrappedTextColor(x, y, 800, c_Texts.m_messages[103] + " " + m_formatPopularity(screen.m_factions[5].p_getPopularity()), 1.1f, 1);
        y += 28.0f;
        c_IGGraph.m_setColor(255, 255, 255);
        // This line appears only while the balance is positive, and its label depends on whether
        // m_swissBank is set.
        if (president.m_swissBalance > 0) {
            y += 14.0f;
            String str = "##000,230,000" + m_formatBudget(president.p_getSwissBalance());
            if (president.m_swissBank != 0) {
                bb_.g_drawWrappedTextColor(x, y, 800, c_Texts.m_messages[104] + " " + str, 1.1f, 1);
            } else {
                bb_.g_drawWrappedTextColor(x, y, 800, c_Texts.m_messages[105] + " " + str, 1.1f, 1);
            }
            c_IGGraph.m_setColor(255, 255, 255);
            y += 28.0f;
        }
        if (president.m_spies != 0) {
            // A nonzero p_warChances replaces every other spy hint, and the method returns at
            // once.
            if (screen.p_warChances() != 0) {
                bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[216], 0.8f, 0);
                return 0;
            }
            y += 14.0f;
            int monthsAhead = president.m_month + 3;
            int plotCounter = president.m_plotcounter;
            int faction = -1;
            // Month 10 with m_plotcounter 12 qualifies, since 13 >= 12, but only while mean
            // popularity is under 5. Any p_calcRevolution result other than 1, 2, 3 or -1 draws
            // nothing.
            if (monthsAhead >= plotCounter && popularity < 5.0f) {
                int revolution = screen.p_calcRevolution();
                if (revolution == 1) {
                    bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[106], 0.8f, 0);
                } else if (revolution == 2) {
                    bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[107], 0.8f, 0);
                } else if (revolution == 3) {
                    bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[108], 0.8f, 0);
                } else if (revolution == -1) {
                    if (popularity < 5.0f) {
                        bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[109], 0.8f, 0);
                    } else {
                        int lowest = 99;
                        for (int i2 = 0; i2 <= 3; i2++) {
                            if (screen.m_factions[i2].p_getPopularity() < lowest && screen.m_factions[i2].p_getPopularity() < 5) {
                                lowest = screen.m_factions[i2].p_getPopularity();
                                faction = i2;
                                // Setting the index to 99 ends the loop, so the first qualifying
                                // faction is taken.
                                i2 = 99;
                            }
                        }
                        if (faction >= 0) {
                            bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[110] + screen.m_factions[faction].p_getQualifiedName() + ".", 0.8f, 0);
                        } else {
                            bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[111], 0.8f, 0);
                        }
                    }
                }
            } else {
                // Pick the first faction with enough power to be a threat.
                for (int i3 = 0; i3 <= 3; i3++) {
                    if (screen.m_factions[i3].p_getPower() >= 7) {
                        faction = i3;
                        // Setting the index to 99 ends the loop, so an earlier faction wins over a
                        // later, stronger one.
                        i3 = 99;
                    }
                }
                if (faction >= 0) {
                    bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[112] + screen.m_factions[faction].p_getQualifiedName() + ".", 0.8f, 0);
                } else if (president.p_getPower() < 3) {
                    bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[113], 0.8f, 0);
                } else {
                    bb_.g_drawWrappedTextColor(x, y, 422, c_Texts.m_messages[114], 0.8f, 0);
                }
            }
        }
        return 0;
    }
}
