/*
 * Runs a full-screen war panel over the game screen. The panel slides up from y 800 to 135 while a
 * dark backdrop fades in, then offers fight, peace or give-up. A c_Buffering wait follows, then a
 * result page whose OK applies effects, calls p_defeated or opens a new c_FlagScreen. m_state
 * drives both p_update and p_draw, so p_update must run every frame to move it on, and p_draw
 * itself acts in state 5. m_y offsets every element so the whole panel moves as one. The three
 * outcome methods roll random numbers against president and faction values taken from c_President
 * and c_GameScreen.
 */
package com.selratec.president;

class c_Guerra {

    /**
     * Paints the layout for the current m_state in two passes, a base layout and then
     * state-specific content on top, with every y offset by m_y. Returns 0 on every path.
     */
    public final int p_draw() {
        // A black backdrop covers the 480x800 area with 2 pixels of margin on each side. Its alpha
        // is 0.8 times m_fadeAlpha, so it tops out at 0.8 once the slide-in fade finishes.
        c_IGGraph.m_setColor(0, 0, 0);
        c_IGGraph.m_setAlpha(m_fadeAlpha * 0.8f);
        c_IGGraph.m_drawRect(-2.0f, -2.0f, 484.0f, 804.0f);
        // Alpha goes back to 1 so everything drawn after the backdrop is opaque.
        c_IGGraph.m_setAlpha(1.0f);
        m_background.p_setPos2(0.0f, m_y);
        m_background.p_draw();
        c_IGGraph.m_setColor(59, 49, 64);
        c_IGGraph.m_drawRect(-2.0f, m_y + 290.0f, 484.0f, 150.0f);
        c_IGGraph.m_setColor(255, 255, 255);
        c_IGGraph.m_drawImage(c_Resources.m_imgWar, 0, (int) (m_y + 166.0f), 0);
        int state = m_state;
        // States 6, 7 and 8 are the escape pages picked after give-up. They hide the war image
        // under a panel 465 units tall.
        if (state == 6 || state == 7 || state == 8) {
            c_IGGraph.m_setColor(18, 8, 130);
            c_IGGraph.m_drawRect(-2.0f, m_y, 484.0f, 465.0f);
            int overlayState = m_state;
            // Escape on foot (7 and 8) gets a darker strip behind the stats and the runner image.
            // Escape by helicopter (6) gets the helicopter image.
            if (overlayState == 8 || overlayState == 7) {
                c_IGGraph.m_setColor(9, 4, 65);
                c_IGGraph.m_drawRect(-2.0f, m_y + 401.0f, 484.0f, 64.0f);
                c_IGGraph.m_setColor(255, 255, 255);
            }
            if (m_state == 6) {
                c_IGGraph.m_drawImage(c_Resources.m_imgHelicopter, 0, (int) (m_y + 12.0f), 0);
            }
            int runnerState = m_state;
            if (runnerState == 8 || runnerState == 7) {
                c_IGGraph.m_drawImage(c_Resources.m_imgRunner, 20, (int) (m_y + 154.0f), 0);
            }
            c_IGGraph.m_setFont(c_Resources.m_font36);
            c_IGGraph.m_setColor(128, 161, 201);
            c_IGGraph.m_drawText(c_Texts.m_messages[169], 15.0f, m_y + 10.0f, 0.0f);
            c_IGGraph.m_setFont(c_Resources.m_font);
            c_IGGraph.m_setColor(242, 242, 242);
            int textState = m_state;
            // The body text follows the escape state: message 187 for 6, 188 for 7 and 189 for 8.
            if (textState == 6) {
                bb_iggraph.g_drawWrappedText(15, (int) (m_y + 55.0f), 460, c_Texts.m_messages[187], 0.8f, 1, 0);
            } else {
                if (textState == 7) {
                    bb_iggraph.g_drawWrappedText(15, (int) (m_y + 55.0f), 460, c_Texts.m_messages[188], 0.8f, 1, 0);
                } else {
                    if (textState == 8) {
                        bb_iggraph.g_drawWrappedText(15, (int) (55.0f + m_y), 460, c_Texts.m_messages[189], 0.8f, 1, 0);
                    }
                }
            }
            c_GameScreen screen = c_GameScreen.m_getGameScreen();
            int popularitySum = 0;
            for (int faction = 0; faction <= 3; faction++) {
                popularitySum += screen.m_factions[faction].p_getPopularity();
            }
            // Averages factions 0 to 3, truncating: popularities 5, 6, 7 and 8 give 26 / 4 = 6.
            int averagePopularity = popularitySum / 4;
            // Inside this branch the state is 6, 7 or 8, so the stat lines draw. They show the
            // month, the budget and the average popularity with a literal "0@" appended, so an
            // average of 6 prints as "60@".
            if (m_state != 10) {
                c_SocialIcons.m_draw();
                c_IGGraph.m_setColor(242, 242, 242);
                bb_.g_drawWrappedTextColor(180.0f, m_y + 340.0f, 290, c_Texts.m_messages[89] + " ##000,255,255" + String.valueOf(c_President.m_getPresident().p_getMonth()), 1.1f, 1);
                c_IGGraph.m_setColor(242, 242, 242);
                bb_.g_drawWrappedTextColor(180.0f, m_y + 372.0f, 290, c_Texts.m_messages[90] + " ##000,255,255$" + c_MainHeader.m_formatBudget(c_President.m_getPresident().p_getBudget(), 0), 1.1f, 1);
                c_IGGraph.m_setColor(242, 242, 242);
                bb_.g_drawWrappedTextColor(180.0f, m_y + 404.0f, 290, c_Texts.m_messages[91] + " ##000,255,255" + String.valueOf(averagePopularity) + "0@", 1.1f, 1);
                c_IGGraph.m_setColor(255, 255, 255);
                // OK is placed at m_y + 495 each time it is drawn, which overrides the y + 445 set
                // in the constructor.
                m_btnOk.p_setPos2(240.0f, m_y + 495.0f);
                m_btnOk.p_draw();
            }
        } else {
            // Every state other than 6, 7 and 8 shares this centred yellow title.
            c_IGGraph.m_setFont(c_Resources.m_font36);
            c_IGGraph.m_setColor(252, 238, 33);
            c_IGGraph.m_centerText(c_Texts.m_messages[190], m_y + 10.0f, 0.0f);
            c_IGGraph.m_setFont(c_Resources.m_font);
            c_IGGraph.m_setColor(242, 242, 242);
            int titleState = m_state;
            // The two intro lines appear in every state except the result pages 10 to 13.
            if (titleState != 12 && titleState != 13 && titleState != 10 && titleState != 11) {
                c_IGGraph.m_centerText(c_Texts.m_messages[191], m_y + 60.0f, 0.0f);
                c_IGGraph.m_centerText(c_Texts.m_messages[192], m_y + 90.0f, 0.0f);
            }
        }
        // The second pass runs for both layouts and adds the content that belongs to one state.
        int resultState = m_state;
        if (resultState == 9) {
            // State 9 shows the c_Buffering wait that p_update created when a choice was made.
            m_buffer.p_draw();
        } else {
            if (resultState == 12) {
                bb_iggraph.g_drawWrappedText(35, (int) (m_y + 90.0f), 420, c_Texts.m_messages[198], 1.1f, 1, 0);
                m_btnOk.p_setPos2(240.0f, m_y + 495.0f);
                m_btnOk.p_draw();
            } else {
                if (resultState == 13) {
                    bb_iggraph.g_drawWrappedText(35, (int) (m_y + 90.0f), 420, c_Texts.m_messages[199], 1.1f, 1, 0);
                    m_btnOk.p_setPos2(240.0f, m_y + 495.0f);
                    m_btnOk.p_draw();
                } else {
                    if (resultState == 10) {
                        // The sign of m_damage, fixed in the constructor, picks the message. A
                        // negative value uses message 200 with its magnitude, otherwise message
                        // 201 with the value itself: either way the amount that OK moves.
                        if (m_damage < 0) {
                            bb_iggraph.g_drawWrappedText(35, (int) (m_y + 90.0f), 420, c_Texts.m_messages[200] + String.valueOf(bb_math.g_Abs(m_damage)) + c_Texts.m_messages[168], 1.1f, 1, 0);
                        } else {
                            bb_iggraph.g_drawWrappedText(35, (int) (m_y + 90.0f), 420, c_Texts.m_messages[201] + String.valueOf(m_damage) + c_Texts.m_messages[168], 1.1f, 1, 0);
                        }
                        m_btnOk.p_setPos2(240.0f, m_y + 495.0f);
                        m_btnOk.p_draw();
                    } else {
                        if (resultState == 11) {
                            bb_iggraph.g_drawWrappedText(35, (int) (m_y + 90.0f), 420, c_Texts.m_messages[202], 1.1f, 1, 0);
                            m_btnOk.p_setPos2(240.0f, m_y + 495.0f);
                            m_btnOk.p_draw();
                        } else {
                            // State 4 is the choice prompt. The buttons are null-checked because
                            // choosing fight clears all three.
                            if (resultState == 4) {
                                c_IGGraph.m_centerText(c_Texts.m_messages[193], m_y + 390.0f, 0.0f);
                                c_Button fightButton = m_btnFight;
                                if (fightButton != null) {
                                    fightButton.p_draw();
                                }
                                c_Button peaceButton = m_btnPeace;
                                if (peaceButton != null) {
                                    peaceButton.p_draw();
                                }
                                c_Button giveUpButton = m_btnGiveUp;
                                if (giveUpButton != null) {
                                    giveUpButton.p_draw();
                                }
                            } else {
                                if (resultState == 5) {
                                    // State 5 (caught after giving up) calls p_defeated straight
                                    // from drawing. Setting -1 stops it from firing again on the
                                    // next frame.
                                    c_GameScreen.m_getGameScreen().p_defeated(c_Texts.m_messages[194], 0);
                                    m_state = -1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Millisecond time of the last explosion. It is reset when state 4 starts, so the first
     * explosion waits a full interval.
     */
    int m_bombTimer = 0;
    /**
     * The state entered once the state 9 wait reports done.
     */
    int m_nextState = 0;
    c_Button m_btnPeace = null;
    /**
     * The wait shown in state 9, replaced by a new one on each choice.
     */
    c_Buffering m_buffer = null;
    /**
     * A signed amount whose magnitude comes from g_Rand(100, 200), rolled once per panel. State 10
     * shows it, and OK passes its negation to p_addCost.
     */
    int m_damage = 0;
    /**
     * Choosing fight sets this field, peace and give-up to null, which stops all three from being
     * drawn or updated.
     */
    c_Button m_btnFight = null;
    c_Button m_btnGiveUp = null;
    c_Button m_btnOk = null;
    c_ColorRect m_background = null;
    /**
     * Phases are: 1 slide in, 4 choose, 9 wait, 5 caught, 6 to 8 escapes, 10 and 11 fight won and
     * lost, 12 and 13 peace succeeded and failed, 3 slide out. -1 matches no branch.
     */
    int m_state = 0;
    /**
     * Backdrop opacity factor, raised by 0.15 per frame in state 1 and capped at 1.
     */
    float m_fadeAlpha = 0.0f;
    /**
     * Vertical offset of the panel: 800 is below the screen and 135 is where it rests.
     */
    float m_y = 0.0f;

    /**
     * Starts in state 1 below the screen with a transparent backdrop. The button positions set
     * here are placeholders, because p_update moves the buttons every frame.
     */
    public final c_Guerra m_Guerra_new() {
        this.m_state = 1;
        this.m_y = 800.0f;
        this.m_fadeAlpha = 0.0f;
        this.m_background = new c_ColorRect().m_ColorRect_new(-2.0f, this.m_y, 484, 440, 120, 41, 74, 50.0f, 0.2f);
        this.m_btnFight = new c_Button().m_Button_new("fight", 360.0f, this.m_y + 520.0f, 147, 119, null, c_Texts.m_messages[195]);
        this.m_btnFight.p_setFont(c_Resources.m_font);
        this.m_btnFight.p_setColor(133, 49, 35);
        this.m_btnPeace = new c_Button().m_Button_new("peace", 360.0f, this.m_y + 520.0f, 147, 119, null, c_Texts.m_messages[196]);
        this.m_btnPeace.p_setColor(0, 97, 69);
        this.m_btnGiveUp = new c_Button().m_Button_new("giveup", 360.0f, this.m_y + 520.0f, 147, 119, null, c_Texts.m_messages[197]);
        this.m_btnGiveUp.p_setFont(c_Resources.m_font);
        this.m_btnGiveUp.p_setColor(102, 102, 102);
        this.m_btnOk = new c_Button().m_Button_new("ok", 240.0f, this.m_y + 445.0f, 128, 46, null, c_Texts.m_messages[8]);
        this.m_btnOk.p_setFont(c_Resources.m_font);
        this.m_btnOk.p_setColor(189, 135, 44);
        this.m_damage = bb_igfunctions.g_Rand(100, 200);
        // The sign flips when g_Rand(0, 50) is above 20. For example, 150 followed by a roll of 35
        // gives -150, which p_draw shows with message 200 as "150".
        if (bb_igfunctions.g_Rand(0, 50) > 20) {
            this.m_damage = -this.m_damage;
        }
        return this;
    }

    /**
     * A threshold of 2000 to 3500 ms is rolled on every call. An explosion fires on the first call
     * where the time since m_bombTimer reaches that call's roll. The background effect updates on
     * every call either way.
     */
    public final int p_updateBackground() {
        if (bb_app.g_Millisecs() - this.m_bombTimer >= bb_igfunctions.g_Rand(2000, 3500)) {
            this.m_bombTimer = bb_app.g_Millisecs();
            this.m_background.p_start();
            // Picks one of two explosion sounds on a roll over or under 50. The last argument is a
            // random factor between 0.9 and 1.1.
            if (bb_igfunctions.g_Rand(0, 100) > 50) {
                c_IGAudio.m_play(c_Resources.m_sndExplo1, -1, 0, bb_random.g_Rnd2(0.9f, 1.1f));
            } else {
                c_IGAudio.m_play(c_Resources.m_sndExplo2, -1, 0, bb_random.g_Rnd2(0.9f, 1.1f));
            }
        }
        this.m_background.p_update();
        return 0;
    }

    // Result flags: 1 = escaped by helicopter, 2 = helicopter failed, 4 = escaped on foot; 0 = caught
    public final int p_successfulEscape() {
        int escapeFlags = 0;
        // The cast truncates the roll. With m_helicopter == 1, any nonzero roll returns 1 at once.
        // A zero roll records flag 2 and falls through to the escape on foot.
        int roll = (int) bb_random.g_Rnd2(0.0f, 3.0f);
        if (c_President.m_getPresident().m_helicopter == 1) {
            if (roll != 0) {
                return 1;
            }
            escapeFlags = 0 + 2;
        }
        c_GameScreen.m_getGameScreen();
        // The escape on foot succeeds when Rnd2(0, 8) / 3 + 0.4 < 1, that is, when the draw is
        // below 1.8. A draw of 1.2 gives 0.8 and escapes, while 2.1 gives 1.1 and is caught. Both
        // arms return escapeFlags + 4, so the result is 4 without a failed helicopter and 6 with
        // one.
        if ((bb_random.g_Rnd2(0.0f, 8.0f) / 3.0f) + 0.4f < 1.0f) {
            return escapeFlags == 0 ? 4 : escapeFlags + 4;
        }
        return 0;
    }

    /**
     * Returns 1 for a win and 0 for a loss. Your side is half the president's power, truncated,
     * plus the truncated Rnd2(0, 2). The power of factions 0 and 2 is added when their popularity
     * is at least 4. The other side starts at g_Rand(10, 15).
     */
    public final int p_successfulFight() {
        c_GameScreen screen = c_GameScreen.m_getGameScreen();
        int presidentPower = (int) (c_President.m_getPresident().p_getPower() / 2.0f);
        int armyPower = screen.m_factions[0].p_getPower();
        int armyPopularity = screen.m_factions[0].p_getPopularity();
        int peoplePower = screen.m_factions[2].p_getPower();
        int peoplePopularity = screen.m_factions[2].p_getPopularity();
        int yourPower = presidentPower + ((int) bb_random.g_Rnd2(0.0f, 2.0f));
        // These print calls only log the intermediate values and do not change the result.
        bb_std_lang.print("your power:" + String.valueOf(yourPower) + " army:" + String.valueOf(armyPower) + " people:" + String.valueOf(peoplePower));
        bb_std_lang.print("army pop:" + String.valueOf(armyPopularity) + " peoplePop:" + String.valueOf(peoplePopularity));
        if (armyPopularity >= 4) {
            yourPower += armyPower;
        }
        if (peoplePopularity >= 4) {
            yourPower += peoplePower;
        }
        int theirPower = bb_igfunctions.g_Rand(10, 15);
        bb_std_lang.print("them:" + String.valueOf(theirPower));
        int usaPopularity = screen.m_factions[4].p_getPopularity();
        int russiaPopularity = screen.m_factions[5].p_getPopularity();
        int foreignPopularity = usaPopularity + russiaPopularity;
        // Support is rolled between a quarter and a half of the summed popularity of factions 4
        // and 5. It goes to you when that sum is above 10, otherwise to the other side. A sum of
        // 13 adds g_Rand(3, 6) to you, and a sum of 9 adds g_Rand(2, 4) to them.
        int support = bb_igfunctions.g_Rand(foreignPopularity / 4, foreignPopularity / 2);
        bb_std_lang.print("Pop USA:" + String.valueOf(usaPopularity) + " popRussia:" + String.valueOf(russiaPopularity) + " support:" + String.valueOf(support));
        if (foreignPopularity > 10) {
            yourPower += support;
        } else {
            theirPower += support;
        }
        bb_std_lang.print("you:" + String.valueOf(yourPower) + " vs them:" + String.valueOf(theirPower));
        // Example: power 9 gives 4, plus a bonus of 1, plus army power 3 at popularity 5, makes 8.
        // Support of 4 brings it to 12 against a roll of 12, which is a tie.
        if (yourPower > theirPower) {
            return 1;
        }
        if (yourPower != theirPower) {
            return 0;
        }
        // A tie is still won unless the truncated Rnd2(0, 5) comes out as exactly 3.
        if (((int) bb_random.g_Rnd2(0.0f, 5.0f)) == 3) {
            return 0;
        }
        return 1;
    }

    /**
     * Works like p_successfulFight, but only faction 0 adds power, and the g_Rand(0, 2) bonus is
     * added before truncating instead of after.
     */
    public final int p_PeaceNegotiations() {
        c_GameScreen screen = c_GameScreen.m_getGameScreen();
        int armyPower = screen.m_factions[0].p_getPower();
        int armyPopularity = screen.m_factions[0].p_getPopularity();
        int theirPower = bb_igfunctions.g_Rand(10, 15);
        int yourPower = (int) (c_President.m_getPresident().p_getPower() / 2.0f + bb_igfunctions.g_Rand(0, 2));
        bb_std_lang.print("you:" + String.valueOf(yourPower) + " vs them:" + String.valueOf(theirPower));
        if (armyPopularity >= 4) {
            yourPower += armyPower;
        }
        bb_std_lang.print("you (+army):" + String.valueOf(yourPower) + " vs them:" + String.valueOf(theirPower));
        int usaPopularity = screen.m_factions[4].p_getPopularity();
        int russiaPopularity = screen.m_factions[5].p_getPopularity();
        int foreignPopularity = usaPopularity + russiaPopularity;
        int support = bb_igfunctions.g_Rand(foreignPopularity / 4, foreignPopularity / 2);
        bb_std_lang.print("Pop USA:" + String.valueOf(usaPopularity) + " popRussia:" + String.valueOf(russiaPopularity) + " support:" + String.valueOf(support));
        if (foreignPopularity > 10) {
            yourPower += support;
        } else {
            theirPower += support;
        }
        bb_std_lang.print("you:" + String.valueOf(yourPower) + " vs them:" + String.valueOf(theirPower));
        // A tie succeeds. Below that, the talks fail on a g_Rand(0, 5) under 3 or when your power
        // is under 70% of theirs; otherwise they still succeed. For example, 9 against 12 is above
        // 8.4, so only a roll of 3 or more saves it.
        if (yourPower >= theirPower) {
            return 1;
        }
        return (bb_igfunctions.g_Rand(0, 5) < 3 || yourPower < theirPower * 0.7f) ? 0 : 1;
    }

    /**
     * Advances one frame: background effects, then the current state's transition, then updating
     * and placing the buttons. Returns 0 in every case.
     */
    public final int p_update() {
        int state = this.m_state;
        // No explosions play while the panel slides in (1) or out (3).
        if (state != 1 && state != 3) {
            p_updateBackground();
        }
        int currentState = this.m_state;
        if (currentState == 12) {
            // Each result page waits for a mouse hit that lands on OK.
            if (bb_input.g_MouseHit(0) != 0 && this.m_btnOk.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                c_GameScreen screen = c_GameScreen.m_getGameScreen();
                // Successful peace applies four c_Effect values, sets m_plotcounter 4 to 6 months
                // ahead and puts the game screen in state 17 with next state 0.
                screen.p_applyEffect(new c_Effect().m_Effect_new(2, 5, 0), 0);
                screen.p_applyEffect(new c_Effect().m_Effect_new(1, 5, 0), 0);
                screen.p_applyEffect(new c_Effect().m_Effect_new(3, 5, 0), 0);
                screen.p_applyEffect(new c_Effect().m_Effect_new(0, -2, 0), 0);
                c_President.m_getPresident().m_plotcounter = c_President.m_getPresident().p_getMonth() + bb_igfunctions.g_Rand(4, 6);
                screen.m_state = 17;
                screen.m_nextState = 0;
                this.m_state = -1;
            }
        } else {
            if (currentState == 13) {
                if (bb_input.g_MouseHit(0) != 0 && this.m_btnOk.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                    c_GameScreen.m_getGameScreen().p_defeated(c_Texts.m_messages[194], 0);
                    this.m_state = -1;
                }
            } else {
                if (currentState == 10) {
                    if (bb_input.g_MouseHit(0) != 0 && this.m_btnOk.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                        c_GameScreen screen = c_GameScreen.m_getGameScreen();
                        this.m_state = -1;
                        // Setting m_y back to 800 puts the panel below the screen.
                        this.m_y = 800.0f;
                        screen.p_applyEffect(new c_Effect().m_Effect_new(2, 1, 0), 0);
                        screen.p_applyEffect(new c_Effect().m_Effect_new(3, -3, 0), 0);
                        screen.p_applyEffect(new c_Effect().m_Effect_new(0, 5, 3), 0);
                        // The negated damage goes to p_addCost: -150 calls p_addCost(150), and 150
                        // calls p_addCost(-150). Each matches the message p_draw chose for that
                        // sign.
                        c_President.m_getPresident().p_addCost(-this.m_damage);
                        // The next m_plotcounter lands g_Rand(3, 4) months ahead, a shorter range
                        // than after peace.
                        c_President.m_getPresident().m_plotcounter = c_President.m_getPresident().p_getMonth() + bb_igfunctions.g_Rand(3, 4);
                        screen.m_state = 17;
                        screen.m_nextState = 0;
                    }
                } else {
                    if (currentState == 11) {
                        if (bb_input.g_MouseHit(0) != 0 && this.m_btnOk.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                            c_GameScreen.m_getGameScreen().p_defeated(c_Texts.m_messages[194], 0);
                            this.m_state = -1;
                        }
                    } else {
                        if (currentState == 1) {
                            // Alpha reaches 1 on the seventh frame: 0.15 x 7 = 1.05, which is then
                            // capped.
                            this.m_fadeAlpha += 0.15f;
                            if (this.m_fadeAlpha >= 1.0f) {
                                this.m_fadeAlpha = 1.0f;
                            }
                            float oldY = this.m_y;
                            // Each frame covers a quarter of the remaining distance to 135. From
                            // 800 that gives 633.75, then 509.06, and it comes within 0.5 after
                            // about 25 frames, where it snaps to 135.
                            this.m_y = oldY + ((135.0f - oldY) * 0.25f);
                            if (this.m_y <= 135.5f) {
                                this.m_y = 135.0f;
                                // State 4 begins only once the fade is also complete. Restarting
                                // m_bombTimer here delays the first explosion.
                                if (this.m_fadeAlpha == 1.0f) {
                                    this.m_state = 4;
                                    this.m_bombTimer = bb_app.g_Millisecs();
                                }
                            }
                        } else {
                            if (currentState == 9) {
                                this.m_buffer.p_update();
                                // The outcome was already decided when the choice was made, so the
                                // wait only delays showing it.
                                if (this.m_buffer.p_done() == 1) {
                                    this.m_state = this.m_nextState;
                                }
                            } else {
                                if (currentState == 4) {
                                    if (bb_input.g_MouseHit(0) != 0) {
                                        // On a mouse hit, give-up is tested first, then fight,
                                        // then peace.
                                        if (this.m_btnGiveUp.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                                            int escapeResult = p_successfulEscape();
                                            // p_successfulEscape returns only 0, 1, 4 or 6. 0
                                            // leads to state 5, 1 to 6, 6 to 7 and 4 to 8.
                                            if (escapeResult == 0) {
                                                bb_std_lang.print("[][][] MORREU NAS MAOS DOS REVOLUCIONARIOS [][][]");
                                                this.m_nextState = 5;
                                            } else {
                                                if ((escapeResult & 1) == 1) {
                                                    bb_std_lang.print("[][][] ESCAPOU DE HELICOPTERO! [][][]");
                                                    this.m_nextState = 6;
                                                } else {
                                                    if ((escapeResult & 4) == 4) {
                                                        if ((escapeResult & 2) == 2) {
                                                            bb_std_lang.print("[][][] HELICOPTER FALHOU, MAS ESCAPOU A PE [][][]");
                                                            this.m_nextState = 7;
                                                        } else {
                                                            bb_std_lang.print("[][][] ESCAPOU A PE [][][]");
                                                            this.m_nextState = 8;
                                                        }
                                                    } else {
                                                        bb_std_lang.print(" SEI LA ");
                                                    }
                                                }
                                            }
                                            this.m_state = 9;
                                            // Give-up always waits on message 94. State 9 then
                                            // switches to m_nextState when the wait is done.
                                            this.m_buffer = new c_Buffering().m_Buffering_new(c_Texts.m_messages[94], 5000);
                                        } else {
                                            if (this.m_btnFight.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                                                // Dropping all three buttons ends their drawing and
                                                // updating. Choosing peace leaves them in place.
                                                this.m_btnFight = null;
                                                this.m_btnPeace = null;
                                                this.m_btnGiveUp = null;
                                                this.m_state = 9;
                                                if (p_successfulFight() != 0) {
                                                    this.m_nextState = 10;
                                                    bb_std_lang.print("::: VENCEU A LUTA");
                                                } else {
                                                    this.m_nextState = 11;
                                                    bb_std_lang.print("::: PERDEU A LUTA");
                                                }
                                                this.m_buffer = new c_Buffering().m_Buffering_new(c_Texts.m_messages[95], 5000);
                                            } else {
                                                if (this.m_btnPeace.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                                                    this.m_state = 9;
                                                    this.m_buffer = new c_Buffering().m_Buffering_new(c_Texts.m_messages[203], 5000);
                                                    if (p_PeaceNegotiations() == 1) {
                                                        bb_std_lang.print("::: NEGOCIACOES BEM SUCEDIDAS");
                                                        this.m_nextState = 12;
                                                    } else {
                                                        bb_std_lang.print("::: NEGOCIACOES MAL SUCEDIDAS");
                                                        this.m_nextState = 13;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // State 2 has no action here.
                                    if (currentState != 2) {
                                        if (currentState == 5 || currentState == 6 || currentState == 7 || currentState == 8) {
                                            // Social icons see every click before the OK test. OK
                                            // marks the saved game finished and replaces this
                                            // screen with a new c_FlagScreen.
                                            if (bb_input.g_MouseHit(0) != 0) {
                                                c_SocialIcons.m_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true), 0);
                                                if (this.m_btnOk.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                                                    bb_.g_SaveGame(1);
                                                    c_ScreenManager.m_setScreen(new c_FlagScreen().m_FlagScreen_new(), true);
                                                }
                                            }
                                        } else {
                                            // Slide-out mirrors the slide-in, easing toward 800
                                            // and snapping once within 0.5.
                                            if (currentState == 3) {
                                                float oldY = this.m_y;
                                                this.m_y = oldY + ((800.0f - oldY) * 0.25f);
                                                if (this.m_y >= 799.5f) {
                                                    this.m_y = 800.0f;
                                                    this.m_state = -1;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each button still present is updated and then placed at x 79, 238 or 397 and y m_y +
        // 520, so it moves with the panel.
        c_Button fightButton = this.m_btnFight;
        if (fightButton != null) {
            fightButton.p_update();
            this.m_btnFight.p_setPos2(79.0f, this.m_y + 520.0f);
        }
        c_Button peaceButton = this.m_btnPeace;
        if (peaceButton != null) {
            peaceButton.p_update();
            this.m_btnPeace.p_setPos2(238.0f, this.m_y + 520.0f);
        }
        c_Button giveUpButton = this.m_btnGiveUp;
        if (giveUpButton != null) {
            giveUpButton.p_update();
            this.m_btnGiveUp.p_setPos2(397.0f, this.m_y + 520.0f);
        }
        // OK is only updated here. p_draw positions it right before drawing it.
        c_Button okButton = this.m_btnOk;
        if (okButton == null) {
            return 0;
        }
        okButton.p_update();
        return 0;
    }
}
