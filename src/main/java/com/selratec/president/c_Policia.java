/*
 * Runs a modal panel that dims the screen, slides up from y 800 to 135 and plays
 * c_Resources.m_sndSirene, then rolls against the president's m_swissBalance to choose one of two
 * endings. p_update advances m_state and p_draw renders from it. State 1 slides in, 9 waits on a
 * c_Buffering, 4 shows a message with an OK button, 5 reports defeat, 3 slides out, and -1 marks
 * the panel finished. Every rectangle and the button are placed relative to m_y, so they all
 * follow the slide.
 */
package com.selratec.president;

class c_Policia {
    float m_fadeAlpha;
    c_Button m_btnOk;
    float m_y;
    float m_lightX;
    int m_state;
    c_Buffering m_buffer;
    int m_lightTime;
    int m_lightDir;
    float m_lightAlpha;
    int m_nextState;
    int m_faction;

    c_Policia() {
        this.m_fadeAlpha = 0.0f;
        this.m_btnOk = null;
        this.m_y = 0.0f;
        this.m_lightX = 0.0f;
        this.m_state = 0;
        this.m_buffer = null;
        this.m_lightTime = 0;
        this.m_lightDir = 0;
        this.m_lightAlpha = 0.0f;
        this.m_nextState = 0;
        this.m_faction = 0;
    }

    /**
     * Starts in state 1 with the panel fully below view at y 800, and seeds m_lightTime with the
     * current time so the first alpha step waits 50 ms.
     */
    public final c_Policia m_Policia_new() {
        this.m_state = 1;
        this.m_y = 800.0f;
        this.m_fadeAlpha = 0.0f;
        this.m_lightAlpha = 0.0f;
        this.m_lightDir = 1;
        this.m_lightX = 0.0f;
        this.m_lightTime = bb_app.g_Millisecs();
        // The y passed here is overridden on every p_draw, which moves the button to m_y + 495.
        this.m_btnOk = new c_Button().m_Button_new("ok", 240.0f, 445.0f + this.m_y, 128, 46, null, c_Texts.m_messages[8]);
        this.m_btnOk.p_setFont(c_Resources.m_font);
        this.m_btnOk.p_setColor(189, 135, 44);
        c_IGAudio.m_play(c_Resources.m_sndSirene, -1, 0, 1.0f);
        return this;
    }

    public final int p_draw() {
        c_IGGraph.m_setColor(0, 0, 0);
        // The full-screen dim follows m_fadeAlpha but never exceeds 0.8 opacity.
        c_IGGraph.m_setAlpha(this.m_fadeAlpha * 0.8f);
        c_IGGraph.m_drawRect(-2.0f, -2.0f, 484.0f, 804.0f);
        c_IGGraph.m_setAlpha(1.0f);
        this.m_btnOk.p_setPos2(this.m_btnOk.m_x, this.m_y + 495.0f);
        c_IGGraph.m_setColor(148, 77, 20);
        c_IGGraph.m_drawRect(-2.0f, this.m_y, 484.0f, 465.0f);
        c_IGGraph.m_setColor(255, 255, 255);
        c_IGGraph.m_setColor(43, 0, 0);
        c_IGGraph.m_drawRect(-2.0f, this.m_y + 352.0f, 484.0f, 116.0f);
        c_IGGraph.m_setColor(255, 255, 255);
        c_IGGraph.m_setColor(160, 0, 0);
        c_IGGraph.m_setAlpha(0.65f);
        // This band is drawn at m_lightX over the top 352 pixels of the panel, and p_update shifts
        // m_lightX by 64 per call, so the band sweeps across.
        c_IGGraph.m_drawRect(this.m_lightX - 2.0f, this.m_y, 484.0f, 352.0f);
        c_IGGraph.m_setAlpha(1.0f);
        c_IGGraph.m_setColor(255, 255, 255);
        c_Resources.m_imgEndings.p_drawImage("POLICIA.PNG", 12.0f, this.m_y + 73.0f, 0);
        c_IGGraph.m_setFont(c_Resources.m_font36);
        c_IGGraph.m_setColor(252, 238, 33);
        c_IGGraph.m_centerText(c_Texts.m_messages[151], this.m_y + 20.0f, 0.0f);
        c_IGGraph.m_setFont(c_Resources.m_font);
        if (this.m_state == 4) {
            bb_iggraph.g_drawWrappedText(15, (int) (this.m_y + 355.0f), 460, c_Texts.m_messages[152], 0.8f, 1, 0);
            this.m_btnOk.p_draw();
        }
        if (this.m_state == 9) {
            this.m_buffer.p_draw();
            return 0;
        } else if (this.m_state != 5) {
            return 0;
        } else {
            // Defeat is handed to the game screen here, and the state goes to -1 at once, so
            // p_defeated runs for a single frame.
            c_GameScreen.m_getGameScreen().p_defeated(c_Texts.m_messages[153], 1);
            this.m_state = -1;
            return 0;
        }
    }

    public final int p_update() {
        float chance = 0.0f;
        // Starting from 0 the band wraps after 15 steps. After the wrap to -480 it needs 23 steps,
        // because -480 + 23 × 64 = 992.
        this.m_lightX += 64.0f;
        if (this.m_lightX >= 960.0f) {
            this.m_lightX = -480.0f;
        }
        // Once at least 50 ms have passed, m_lightAlpha moves 0.15 toward 0 or 1 and reverses
        // direction when clamped at either end.
        if (bb_app.g_Millisecs() - this.m_lightTime > 50) {
            this.m_lightAlpha += ((float) this.m_lightDir) * 0.15f;
            if (this.m_lightAlpha > 1.0f) {
                this.m_lightAlpha = 1.0f;
                this.m_lightDir *= -1;
            }
            if (this.m_lightAlpha < 0.0f) {
                this.m_lightAlpha = 0.0f;
                this.m_lightDir *= -1;
            }
            this.m_lightTime = bb_app.g_Millisecs();
        }
        if (this.m_state == 4) {
            // OK puts the game screen back in state 0, closes this panel and moves m_plotcounter
            // to the current month plus g_Rand(3, 4).
            if (bb_input.g_MouseHit(0) != 0 && this.m_btnOk.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                c_GameScreen.m_getGameScreen().m_state = 0;
                this.m_state = -1;
                this.m_y = 800.0f;
                c_President.m_getPresident().m_plotcounter = c_President.m_getPresident().p_getMonth() + bb_igfunctions.g_Rand(3, 4);
            }
        } else if (this.m_state == 1) {
            // The fade climbs 0.15, 0.30 … 0.90, then 1.05, which is clamped to 1.0 on the seventh
            // call. The clamp is what lets the exact 1.0 test below succeed.
            this.m_fadeAlpha += 0.15f;
            if (this.m_fadeAlpha >= 1.0f) {
                this.m_fadeAlpha = 1.0f;
            }
            // Each call closes a quarter of the gap to 135, e.g. 800 → 633.75 → 509.06. The snap
            // within half a pixel ends the approach.
            this.m_y += (135.0f - this.m_y) * 0.25f;
            if (this.m_y <= 135.5f) {
                this.m_y = 135.0f;
                if (this.m_fadeAlpha == 1.0f) {
                    // A balance under 10000 gives a base of 90, over 100000 gives 110, and
                    // otherwise 100. A balance of 0 or less leaves chance at 0. A nonzero
                    // m_swissBank scales chance by 0.7, e.g. 90 becomes 63, so only rolls near the
                    // top of that range exceed 60 and lead to state 5.
                    int swissBalance = c_President.m_getPresident().p_getSwissBalance();
                    int swissBank = c_President.m_getPresident().m_swissBank;
                    float baseChance = 100.0f;
                    if (swissBalance < 10000) {
                        baseChance = 90.0f;
                    }
                    if (swissBalance > 100000) {
                        baseChance += 10.0f;
                    }
                    if (swissBalance > 0) {
                        chance = baseChance;
                    }
                    if (swissBank != 0) {
                        chance *= 0.7f;
                    }
                    float roll = (float) bb_igfunctions.g_Rand(0, (int) chance);
                    bb_std_lang.print("Chances de prisao:" + String.valueOf(chance) + " resultado:" + String.valueOf(roll));
                    if (roll > 60.0f) {
                        this.m_nextState = 5;
                    } else {
                        this.m_nextState = 4;
                    }
                    // m_nextState holds the outcome while the c_Buffering runs in state 9, and it
                    // is applied once p_done returns 1.
                    this.m_buffer = new c_Buffering().m_Buffering_new(c_Texts.m_messages[154], 5000);
                    this.m_state = 9;
                }
            }
        } else if (this.m_state == 9) {
            this.m_buffer.p_update();
            if (this.m_buffer.p_done() == 1) {
                this.m_state = this.m_nextState;
            }
        } else if (this.m_state == 2) {
        } else {
            if (this.m_state == 5) {
                if (bb_input.g_MouseHit(0) != 0 && this.m_btnOk.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0) {
                    c_ScreenManager.m_setScreen(new c_FlagScreen().m_FlagScreen_new(), true);
                }
            } else if (this.m_state == 3) {
                // Eases back toward 800 by the same quarter step and ends the panel within half a
                // pixel.
                this.m_y += (800.0f - this.m_y) * 0.25f;
                if (this.m_y >= 799.5f) {
                    this.m_y = 800.0f;
                    this.m_state = -1;
                }
            }
        }
        // The button is updated in every state, not only while it is drawn.
        if (this.m_btnOk != null) {
            this.m_btnOk.p_update();
        }
        return 0;
    }
}
