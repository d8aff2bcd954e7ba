/*
 * Runs the revolution overlay as a frame-driven state machine: p_update moves m_state through a
 * slide-in, a run-or-fight choice, a timed buffering pause and then an outcome, and p_draw renders
 * whatever the current state needs. Both methods place everything relative to the shared m_y panel
 * offset. Choosing run rolls p_successfulEscape and choosing fight rolls p_successfulFight. The
 * chosen outcome waits in m_nextState until the c_Buffering pause reports done. m_state -1 marks
 * the overlay as finished.
 */
package com.selratec.president;

class c_Revolution {
	/**
	 * Dimming level for the full-screen black overlay; it rises by 0.15 per frame during the
	 * slide-in, is clamped at 1.0, and p_draw scales it by 0.8.
	 */
	float m_fadeAlpha = 0.0f;
	c_Button m_btnOk = null;
	/**
	 * Vertical offset of the whole panel: 800 keeps it below view and 135 is its resting position;
	 * backgrounds, text and buttons are all placed relative to it.
	 */
	float m_y = 0.0f;
	/**
	 * Values used below: 1 slide in, 4 awaiting run or fight, 9 buffering, 6/7/8 escape outcomes,
	 * 10 defeat, 11 fight won, 3 slide out, -1 finished.
	 */
	int m_state = 0;
	c_ColorRect m_background = null;
	c_Buffering m_buffer = null;
	c_Button m_btnRun = null;
	c_Button m_btnFight = null;
	/**
	 * Millisecond time of the last explosion effect, compared against the clock in
	 * p_updateBackground.
	 */
	int m_bombTimer = 0;
	/**
	 * Outcome state entered once the buffering pause in state 9 reports done.
	 */
	int m_nextState = 0;
	/**
	 * Index into the game screen's factions whose power works against an escape in
	 * p_successfulEscape; 99 uses a random Rand(0,3) power instead.
	 */
	int m_faction = 0;
	public final c_Revolution m_Revolution_new(int t_fac) {
		this.m_faction = t_fac;
		this.m_state = 1;
		this.m_y = 800.0f;
		this.m_fadeAlpha = 0.0f;
		// Panel and buttons are built at y=800, so they start off-screen and slide up with m_y.
		this.m_background = new c_ColorRect().m_ColorRect_new(-2.0f,this.m_y,484,465,148,23,20,50.0f,0.2f);
		this.m_btnRun = new c_Button().m_Button_new("run",120.0f,this.m_y + 520.0f,128,46,null,c_Texts.m_messages[82]);
		this.m_btnRun.p_setFont(c_Resources.m_font);
		this.m_btnRun.p_setColor(189,135,44);
		this.m_btnFight = new c_Button().m_Button_new("fight",360.0f,this.m_y + 520.0f,128,46,null,c_Texts.m_messages[83]);
		this.m_btnFight.p_setFont(c_Resources.m_font);
		this.m_btnFight.p_setColor(189,135,44);
		// p_draw overrides this y every frame, placing the OK button at m_y + 495.
		this.m_btnOk = new c_Button().m_Button_new("ok",240.0f,this.m_y + 445.0f,128,46,null,c_Texts.m_messages[8]);
		this.m_btnOk.p_setFont(c_Resources.m_font);
		this.m_btnOk.p_setColor(189,135,44);
		return this;
	}
	public final c_Revolution m_Revolution_new2() {
		return this;
	}
	public final int p_draw() {
		c_IGGraph.m_setColor(0,0,0);
		// At full fade the overlay is 80% opaque.
		c_IGGraph.m_setAlpha(this.m_fadeAlpha * 0.8f);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_Button t_1 = this.m_btnOk;
		t_1.p_setPos2(t_1.m_x,this.m_y + 495.0f);
		// States 6, 7 and 8 (the escape outcomes) use the blue panel; every other state uses the
		// revolt panel.
		if (this.m_state != 6 && (this.m_state != 7 && this.m_state != 8)) {
			this.m_background.p_setPos2(0.0f,this.m_y);
			this.m_background.p_draw();
			c_IGGraph.m_setColor(43,0,0);
			c_IGGraph.m_drawRect(-2.0f,this.m_y + 352.0f,484.0f,116.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_Resources.m_imgEndings.p_drawImage("REVOLT.PNG",27.0f,this.m_y + 102.0f,0);
			c_IGGraph.m_setFont(c_Resources.m_font36);
			c_IGGraph.m_setColor(252,238,33);
			c_IGGraph.m_centerText(c_Texts.m_messages[84],this.m_y + 20.0f,0.0f);
			c_IGGraph.m_setFont(c_Resources.m_font);
			// Of the states that use the revolt panel, only the fight-won state shows its message
			// and the OK button.
			if (this.m_state == 11) {
				bb_iggraph.g_drawWrappedText(15,(int)(this.m_y + 355.0f),460,c_Texts.m_messages[85],0.8f,1,0);
				this.m_btnOk.p_draw();
			}
		} else {
			c_IGGraph.m_setColor(18,8,130);
			c_IGGraph.m_drawRect(-2.0f,this.m_y,484.0f,465.0f);
			if (this.m_state == 8 || this.m_state == 7) {
				c_IGGraph.m_setColor(9,4,65);
				c_IGGraph.m_drawRect(-2.0f,this.m_y + 401.0f,484.0f,64.0f);
				c_IGGraph.m_setColor(255,255,255);
			}
			if (this.m_state == 6) {
				c_IGGraph.m_drawImage(c_Resources.m_imgHelicopter,0,(int)(this.m_y + 12.0f),0);
			}
			if (this.m_state == 8 || this.m_state == 7) {
				c_IGGraph.m_drawImage(c_Resources.m_imgRunner,20,(int)(this.m_y + 154.0f),0);
			}
			c_IGGraph.m_setFont(c_Resources.m_font36);
			c_IGGraph.m_setColor(128,161,201);
			c_IGGraph.m_drawText(c_Texts.m_messages[169],15.0f,this.m_y + 10.0f,0.0f);
			c_IGGraph.m_setFont(c_Resources.m_font);
			c_IGGraph.m_setColor(242,242,242);
			if (this.m_state == 6) {
				bb_iggraph.g_drawWrappedText(15,(int)(this.m_y + 55.0f),460,c_Texts.m_messages[86],0.8f,1,0);
			} else if (this.m_state == 7) {
				bb_iggraph.g_drawWrappedText(15,(int)(this.m_y + 55.0f),460,c_Texts.m_messages[87],0.8f,1,0);
			} else if (this.m_state == 8) {
				bb_iggraph.g_drawWrappedText(15,(int)(this.m_y + 55.0f),460,c_Texts.m_messages[88],0.8f,1,0);
			}
			c_GameScreen t_screen = c_GameScreen.m_getGameScreen();
			// average popularity over the four factions
			int t_avgPopu = 0;
			for (int t_f = 0; t_f <= 3; t_f = t_f + 1) {
				t_avgPopu += t_screen.m_factions[t_f].p_getPopularity();
			}
			// Integer division truncates: popularities 7, 6, 5 and 5 sum to 23 and average to 5.
			t_avgPopu /= 4;
			if (this.m_state != 11) {
				c_SocialIcons.m_draw();
				c_IGGraph.m_setColor(242,242,242);
				bb_.g_drawWrappedTextColor(180.0f,this.m_y + 340.0f,290,c_Texts.m_messages[89] + " ##000,255,255" + String.valueOf(c_President.m_getPresident().p_getMonth()),1.1f,1);
				c_IGGraph.m_setColor(242,242,242);
				bb_.g_drawWrappedTextColor(180.0f,this.m_y + 372.0f,290,c_Texts.m_messages[90] + " ##000,255,255$" + c_MainHeader.m_formatBudget(c_President.m_getPresident().p_getBudget(),0),1.1f,1);
				c_IGGraph.m_setColor(242,242,242);
				bb_.g_drawWrappedTextColor(180.0f,this.m_y + 404.0f,290,c_Texts.m_messages[91] + " ##000,255,255" + String.valueOf(t_avgPopu) + "0@",1.1f,1);
				c_IGGraph.m_setColor(255,255,255);
			}
			this.m_btnOk.p_draw();
		}
		// These overlays draw on top of whichever panel was drawn above.
		if (this.m_state == 9) {
			this.m_buffer.p_draw();
		} else if (this.m_state == 4) {
			bb_iggraph.g_drawWrappedText(35,(int)(this.m_y + 390.0f),420,c_Texts.m_messages[92],0.8f,1,0);
			if (this.m_btnRun != null) {
				this.m_btnRun.p_draw();
			}
			if (this.m_btnFight != null) {
				this.m_btnFight.p_draw();
			}
		} else if (this.m_state == 10) {
			// Defeat is reported once, because the state becomes -1 right after the call.
			c_GameScreen.m_getGameScreen().p_defeated(c_Texts.m_messages[93],0);
			this.m_state = -1;
		}
		return 0;
	}
	public final int p_updateBackground() {
		// The threshold is re-rolled every frame between 2000 and 3500 ms, so explosions come at
		// irregular intervals.
		if (bb_app.g_Millisecs() - this.m_bombTimer >= bb_igfunctions.g_Rand(2000,3500)) {
			this.m_bombTimer = bb_app.g_Millisecs();
			this.m_background.p_start();
			// About an even choice between the two explosion sounds, each played with a random
			// factor between 0.9 and 1.1.
			if (bb_igfunctions.g_Rand(0,100) > 50) {
				c_IGAudio.m_play(c_Resources.m_sndExplo1,-1,0,bb_random.g_Rnd2(0.9f,1.1f));
			} else {
				c_IGAudio.m_play(c_Resources.m_sndExplo2,-1,0,bb_random.g_Rnd2(0.9f,1.1f));
			}
		}
		this.m_background.p_update();
		return 0;
	}
	// Result flags: 1 = escaped by helicopter, 4 = escaped on foot, 2 = helicopter failed; 0 = caught
	public final int p_successfulEscape() {
		// Truncating a random float from 0 to 3 gives 0, 1 or 2. With a helicopter, any nonzero
		// roll escapes at once, and only a 0 falls through with the failure flag 2 set.
		int t_heli = (int)bb_random.g_Rnd2(0.0f,3.0f);
		int t_out = 0;
		int t_extra = 0;
		if (c_President.m_getPresident().m_helicopter == 1) {
			if (t_heli != 0) {
				return 1;
			}
			t_extra = 2;
		}
		c_GameScreen t_screen = c_GameScreen.m_getGameScreen();
		float t_power;
		if (this.m_faction == 99) {
			t_power = (float)bb_igfunctions.g_Rand(0,3);
		} else {
			t_power = bb_random.g_Rnd2(0.0f,(float)(t_screen.m_factions[this.m_faction].m_power));
		}
		// The escape succeeds when power / 3 + 0.4 < 1, that is, when power is below 1.8. Power
		// 1.5 gives 0.9 and returns 4, or 6 after a failed helicopter; power 2 gives about 1.07
		// and returns 0.
		float t_mark = t_power / 3.0f;
		t_mark += 0.4f;
		if (t_mark < 1.0f) {
			t_out = 4 + t_extra;
		}
		return t_out;
	}
	public final int p_successfulFight() {
		c_GameScreen t_screen = c_GameScreen.m_getGameScreen();
		// The president contributes half their power, truncated: power 7 counts as 3.
		int t_president = (int)(c_President.m_getPresident().p_getPower() / 2.0f);
		int t_military = 0;
		for (int t_f = 0; t_f <= 3; t_f = t_f + 1) {
			int t_popu = t_screen.m_factions[t_f].p_getPopularity();
			// Factions above popularity 5 side with the president and those below it with the
			// military; a faction at exactly 5 adds to neither side.
			if (t_popu > 5) {
				t_president += t_screen.m_factions[t_f].p_getPower();
			} else if (t_popu < 5) {
				t_military += t_screen.m_factions[t_f].p_getPower();
			}
		}
		int t_final = t_president;
		// Adds 0 or 1 as a random bonus. A president side of 5 against a military of 4 wins with
		// either roll, while 4 against 5 needs the bonus just to tie.
		int t_soldiers = (int)bb_random.g_Rnd2(0.0f,2.0f);
		t_final += t_soldiers;
		if (t_final > t_military) {
			return 1;
		} else if (t_final == t_military) {
			// A tie is settled by a roll from 0 to 3 in which only 3 loses.
			int t_jogoDeDados = (int)bb_random.g_Rnd2(0.0f,4.0f);
			if (t_jogoDeDados == 3) {
				return 0;
			} else {
				return 1;
			}
		}
		return 0;
	}
	public final int p_update() {
		// The explosion background runs except while the panel is sliding in (state 1) or out
		// (state 3).
		if (this.m_state != 1 && this.m_state != 3) {
			p_updateBackground();
		}
		if (this.m_state == 11) {
			if (bb_input.g_MouseHit(0) != 0) {
				if (this.m_btnOk.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true)) != 0) {
					c_GameScreen.m_getGameScreen().m_state = 0;
					this.m_state = -1;
					this.m_y = 800.0f;
					// After surviving, the next plot is scheduled Rand(2,4) months after the
					// current month.
					c_President.m_getPresident().m_plotcounter = c_President.m_getPresident().p_getMonth() + bb_igfunctions.g_Rand(2,4);
				}
			}
		} else if (this.m_state == 1) {
			this.m_fadeAlpha = this.m_fadeAlpha + 0.15f;
			if (this.m_fadeAlpha >= 1.0f) {
				this.m_fadeAlpha = 1.0f;
			}
			// m_y eases a quarter of the remaining distance each frame: from 800 it goes to 633.75
			// and then to about 509. It snaps to 135 once within 0.5, after roughly 25 frames.
			this.m_y = this.m_y + (135.0f - this.m_y) * 0.25f;
			if (this.m_y <= 135.5f) {
				this.m_y = 135.0f;
				// The choice state starts only when both the slide and the fade (7 steps of 0.15)
				// have finished. The bomb timer starts here, so the first explosion waits at least
				// 2 seconds.
				if (this.m_fadeAlpha == 1.0f) {
					this.m_state = 4;
					this.m_bombTimer = bb_app.g_Millisecs();
				}
			}
		} else if (this.m_state == 9) {
			this.m_buffer.p_update();
			if (this.m_buffer.p_done() == 1) {
				this.m_state = this.m_nextState;
			}
		} else if (this.m_state == 4) {
			if (bb_input.g_MouseHit(0) != 0) {
				if (this.m_btnRun.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true)) != 0) {
					// Flags map to outcomes: 0 goes to defeat (10), bit 1 to the helicopter escape
					// (6), bit 4 with bit 2 to a failed helicopter then escape on foot (7), and
					// bit 4 alone to escape on foot (8).
					int t_escape = p_successfulEscape();
					bb_std_lang.print("escape::" + String.valueOf(t_escape));
					if (t_escape == 0) {
						bb_std_lang.print("[][][] MORREU NAS MAOS DOS REVOLUCIONARIOS [][][]");
						this.m_nextState = 10;
					} else if ((t_escape & 1) == 1) {
						bb_std_lang.print("[][][] ESCAPOU DE HELICOPTERO! [][][]");
						this.m_nextState = 6;
					} else if ((t_escape & 4) == 4) {
						if ((t_escape & 2) == 2) {
							bb_std_lang.print("[][][] HELICOPTER FALHOU, MAS ESCAPOU A PE [][][]");
							this.m_nextState = 7;
						} else {
							bb_std_lang.print("[][][] ESCAPOU A PE [][][]");
							this.m_nextState = 8;
						}
					} else {
						bb_std_lang.print(" SEI LA ");
					}
					// Both choices pass through a c_Buffering pause created with 5000 before the
					// outcome state appears.
					this.m_state = 9;
					this.m_buffer = new c_Buffering().m_Buffering_new(c_Texts.m_messages[94],5000);
				} else if (this.m_btnFight.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true)) != 0) {
					// Clearing the buttons stops them from being drawn or updated afterward.
					this.m_btnFight = null;
					this.m_btnRun = null;
					this.m_state = 9;
					if (p_successfulFight() != 0) {
						this.m_nextState = 11;
						bb_std_lang.print("::: VENCEU A LUTA");
					} else {
						this.m_nextState = 10;
						bb_std_lang.print("::: PERDEU A LUTA");
					}
					this.m_buffer = new c_Buffering().m_Buffering_new(c_Texts.m_messages[95],5000);
				}
			}
		} else if (this.m_state == 10 || (this.m_state == 6 || (this.m_state == 7 || this.m_state == 8))) {
			if (bb_input.g_MouseHit(0) != 0) {
				c_SocialIcons.m_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true),0);
				if (this.m_btnOk.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true)) != 0) {
					// In states 6, 7, 8 and 10, OK saves with SaveGame(1) and replaces the current
					// screen with the flag screen, closing the old one.
					bb_.g_SaveGame(1);
					c_ScreenManager.m_setScreen(new c_FlagScreen().m_FlagScreen_new(),true);
				}
			}
		} else if (this.m_state == 3) {
			this.m_y = this.m_y + (800.0f - this.m_y) * 0.25f;
			if (this.m_y >= 799.5f) {
				this.m_y = 800.0f;
				this.m_state = -1;
			}
		}
		// The buttons follow m_y every frame so they slide along with the panel.
		if (this.m_btnRun != null) {
			this.m_btnRun.p_update();
			this.m_btnRun.p_setPos2(120.0f,this.m_y + 520.0f);
		}
		if (this.m_btnFight != null) {
			this.m_btnFight.p_update();
			this.m_btnFight.p_setPos2(360.0f,this.m_y + 520.0f);
		}
		if (this.m_btnOk != null) {
			this.m_btnOk.p_update();
		}
		return 0;
	}
}
