/*
 * A timed yes/no question overlay: a reporter panel slides up, a countdown runs, and a tap on one
 * of two buttons resolves the attached decision. If the countdown runs out, faction popularity
 * drops instead. m_Reporter_new prepares the question in hidden state 0 and p_show starts the
 * slide-in. After that, p_update advances the state machine once per frame and p_draw renders it.
 * Both share the animation fields m_y, m_offsetSN, m_repOff and m_qScale, and the countdown value
 * m_questionTime.
 */
package com.selratec.president;

class c_Reporter
{
	int m_state;
	float m_fadeAlpha;
	float m_y;
	float m_qScale;
	float m_offsetSN;
	float m_repOff;
	int m_questionTime;
	c_Decision m_question;
	int m_respondido;
	int m_finalMessage;
	int m_selAnswer;
	int m_top;
	int m_timer;
	float m_x;
	int m_height;
	
	c_Reporter()
	{
		m_state = 0;
		m_fadeAlpha = 0.0f;
		m_y = 0.0f;
		m_qScale = 0.0f;
		m_offsetSN = 0.0f;
		m_repOff = 0.0f;
		m_questionTime = 0;
		m_question = null;
		m_respondido = 0;
		m_finalMessage = 0;
		m_selAnswer = 0;
		m_top = 0;
		m_timer = 0;
		m_x = 0.0f;
		m_height = 0;
	}
	public final int p_draw()
	{
		if (m_state != 0) {
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_setAlpha(m_fadeAlpha * 0.7f);
			c_IGGraph.m_drawRect(-2.0f,0.0f,484.0f,804.0f);
			c_IGGraph.m_setAlpha(1.0f);
			c_IGGraph.m_setColor(153,153,153);
			c_IGGraph.m_drawRect(-2.0f,m_y + 169.0f,484.0f,300.0f);
			c_IGGraph.m_setColor(77,77,77);
			c_IGGraph.m_drawRect(-2.0f,m_y + 469.0f,484.0f,13.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setScale(1.0f,m_qScale);
			c_IGGraph.m_drawImage(c_Resources.m_imgRepDialog,240,(int)(m_y + 235.0f),0);
			c_IGGraph.m_setScale(1.0f,1.0f);
			c_IGGraph.m_drawImage(c_Resources.m_imgReporter,107,(int)(m_y + 170.0f),0);
			c_IGGraph.m_setColor(230,230,230);
			c_IGGraph.m_drawRect(17.0f,m_y + 448.0f + m_offsetSN,157.0f,57.0f);
			c_IGGraph.m_drawRect(307.0f,m_y + 448.0f + m_offsetSN,157.0f,57.0f);
			c_IGGraph.m_drawRect(12.0f,m_y + 509.0f + m_offsetSN,456.0f,35.0f);
			c_IGGraph.m_setColor(0,97,69);
			c_IGGraph.m_drawRect(22.0f,m_y + 452.0f + m_offsetSN,147.0f,48.0f);
			c_IGGraph.m_setColor(133,39,45);
			c_IGGraph.m_drawRect(312.0f,m_y + 452.0f + m_offsetSN,147.0f,48.0f);
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_drawRect(16.0f,m_y + 513.0f + m_offsetSN,448.0f,27.0f);
			c_IGGraph.m_drawRect(-2.0f,0.0f - m_repOff,484.0f,108.0f);
			c_IGGraph.m_setColor(235,224,13);
			// Half the countdown bar's width scales with time left, centred on x=240: 5000 ms
			// gives 220 (a 440-wide bar), 2500 ms gives 110.
			int halfBar = (int)((float)((m_questionTime * 220)) / 5000.0f);
			c_IGGraph.m_drawRect((float)(240 - halfBar),m_y + 517.0f + m_offsetSN,(float)((halfBar * 2)),18.0f);
			c_IGGraph.m_setColor(230,230,230);
			// From 2000 ms left down to zero, the timer box, its inner panel and the label beneath
			// are drawn in red tones.
			if (m_questionTime <= 2000) {
				c_IGGraph.m_setColor(255,0,0);
			}
			c_IGGraph.m_drawRect(155.0f,m_y + 533.0f + m_offsetSN,169.0f,62.0f);
			c_IGGraph.m_setColor(0,0,0);
			if (m_questionTime <= 2000) {
				c_IGGraph.m_setColor(64,0,0);
			}
			c_IGGraph.m_drawRect(161.0f,m_y + 539.0f + m_offsetSN,157.0f,50.0f);
			c_IGGraph.m_setFont(c_Resources.m_font36);
			c_Resources.m_font.m_spacing = 0.25f;
			c_IGGraph.m_setColor(242,242,242);
			c_IGGraph.m_centerText(c_Texts.m_messages[180],25.0f - m_repOff,0.0f);
			c_IGGraph.m_drawText(c_Texts.m_messages[177],96 - c_IGGraph.m_textWidth(c_Texts.m_messages[177]) / 2,m_y + 448.0f + m_offsetSN,0.0f);
			c_IGGraph.m_drawText(c_Texts.m_messages[178],386 - c_IGGraph.m_textWidth(c_Texts.m_messages[178]) / 2,m_y + 448.0f + m_offsetSN,0.0f);
			if (m_questionTime <= 2000) {
				c_IGGraph.m_setColor(255,0,0);
			}
			c_IGGraph.m_centerText(c_Texts.m_messages[179],m_y + 536.0f + m_offsetSN,0.0f);
			c_IGGraph.m_setColor(0,0,0);
			// The question text is drawn only in states 6, 4 and 2, so m_question must be non-null
			// in those states.
			if (((m_state) == 2 || (m_state) == 4 || (m_state) == 6)) {
				// Text that wraps to under 80 px is moved 23 px lower so short questions sit
				// nearer the middle of the header area.
				if ((int)(bb_iggraph.g_GetWrappedTextHeight(460,c_Texts.m_messages[181] + String.valueOf(' ') + m_question.m_name,0.8f,1)) < 80) {
					bb_iggraph.g_drawWrappedText(10,(int)(m_y + 23.0f),460,c_Texts.m_messages[181] + String.valueOf(' ') + m_question.m_name,0.8f,1,0);
				} else {
					bb_iggraph.g_drawWrappedText(10,(int)(m_y),460,c_Texts.m_messages[181] + String.valueOf(' ') + m_question.m_name,0.8f,1,0);
				}
			}
			if (((m_state) == 5 || (m_state) == 3)) {
				// m_respondido is set only by p_executeOrder3, so an answered question shows
				// m_finalMessage and a timed-out one shows the message at 182 plus m_selAnswer.
				if (m_respondido != 0) {
					bb_iggraph.g_drawWrappedText(10,(int)(m_y + 46.0f),460,c_Texts.m_messages[m_finalMessage],0.8f,1,0);
				} else {
					bb_iggraph.g_drawWrappedText(10,(int)(m_y),460,c_Texts.m_messages[m_selAnswer + 182],0.8f,1,0);
				}
			}
			// Spacing is lowered to 0.25 for this panel's text and set back to 2.0 afterwards, so
			// other drawing keeps its usual spacing.
			c_Resources.m_font.m_spacing = 2.0f;
		}
		if (m_state == 0) {
		}
		return 0;
	}
	public final int p_executeOrder3(c_Decision t_d,int t_yes)
	{
		// Existing arrows are cleared first, so only those created after this point remain on
		// screen.
		c_Arrow.m_list.p_Clear();
		m_respondido = 1;
		c_GameScreen t_g = c_GameScreen.m_getGameScreen();
		c_President t_p = c_President.m_getPresident();
		if (t_d.m_effects != null) {
			// Effects are popped until the list is empty, so they are consumed and cannot be
			// applied twice.
			while (t_d.m_effects.p_Length2() > 0) {
				c_Effect t_eff = t_d.m_effects.p_Pop();
				if (t_eff != null) {
					// Effects are applied reversed when the answer is "no"
					t_g.p_applyEffect(t_eff,t_yes == 0 ? 1 : 0);
				}
			}
		}
		// One-off cost, monthly cost and presidential power change only on a yes answer, and a
		// cost equal to 9999 is skipped.
		if ((t_yes) != 0 && (t_d != null)) {
			if (t_d.m_cost != 9999) {
				t_p.p_addCost(t_d.m_cost);
			}
			if (t_d.m_monthlyCost != 9999) {
				t_p.p_addMonthlyCost(t_d.m_monthlyCost);
			}
			if (t_d.m_presPower != 0) {
				if (t_p != null) {
					t_p.p_addPower(t_d.m_presPower);
				} else {
					t_p = c_President.m_getPresident();
					if (t_p != null) {
						t_p.p_addPower(t_d.m_presPower);
					}
				}
			}
		}
		if (t_d != null) {
			// The effects list is dropped once used, so a later call for the same decision applies
			// no effects.
			if (t_d.m_effects != null) {
				if (t_d.m_effects.p_Length2() > 0) {
					t_d.m_effects.p_Clear();
				}
				t_d.m_effects = null;
			}
		}
		return 0;
	}
	public final int p_noAnswer()
	{
		c_GameScreen t_g = c_GameScreen.m_getGameScreen();
		// All six factions 0 to 5 lose one popularity point, but arrows are created only for the
		// first four.
		for (int t_i = 0; t_i <= 5; t_i = t_i + 1) {
			t_g.m_factions[t_i].p_addPopularity(-1);
			if (t_i < 4) {
				new c_Arrow().m_Arrow_new(t_g.m_factions[t_i],-1);
			}
		}
		return 0;
	}
	// States: 0 hidden, 1 sliding in, 6 short pause, 4 buttons sliding in,
	// 2 waiting for an answer, 5 timed out, 3 closing
	public final int p_update()
	{
		if (m_state == 0) {
			// While hidden, the panel stays parked at y=800, just off the bottom of the 800-high
			// screen.
			m_y = 800.0f;
		} else {
			if (m_state == 1) {
				m_fadeAlpha += 0.15f;
				if (m_fadeAlpha >= 1.0f) {
					m_fadeAlpha = 1.0f;
				}
				// Moves 20% of the remaining distance each frame and snaps to m_top once within
				// 0.5 px.
				m_y += ((float)(m_top) - m_y) * 0.2f;
				if (m_y <= (float)(m_top) + 0.5f) {
					m_y = (float)(m_top);
				}
				m_repOff *= 0.8f;
				if (m_repOff <= 0.5f) {
					m_repOff = 0.0f;
				}
				// The question dialog grows only after the panel and header have fully arrived.
				// State 6 begins once the fade and scale are both complete, with the countdown
				// reset to 5000 ms.
				if (m_y <= (float)(m_top) && m_repOff <= 0.0f) {
					m_qScale += (1.0f - m_qScale) * 0.2f;
					if (m_qScale >= 0.99f) {
						m_qScale = 1.0f;
					}
					if (m_fadeAlpha >= 1.0f && m_qScale >= 1.0f) {
						m_state = 6;
						m_questionTime = 5000;
						m_timer = bb_app.g_Millisecs();
					}
				}
			} else {
				if (m_state == 6) {
					if (bb_app.g_Millisecs() - m_timer > 500) {
						m_timer = bb_app.g_Millisecs();
						m_state = 4;
					}
				} else {
					if (m_state == 4) {
						// Buttons rise 10 px per frame from 800, so they need about 80 frames to
						// arrive.
						m_offsetSN -= 10.0f;
						if (m_offsetSN <= 0.5f) {
							m_offsetSN = 0.0f;
							m_timer = bb_app.g_Millisecs();
							m_state = 2;
						}
					} else {
						if (m_state == 2) {
							m_y = (float)(m_top);
							// Each 250 ms step removes 250 ms and plays a tick, so a full 5000 ms
							// countdown lasts 20 ticks before state 5.
							if (bb_app.g_Millisecs() - m_timer >= 250) {
								m_questionTime -= 250;
								c_IGAudio.m_play(c_Resources.m_sndTimer,-1,0,1.0f);
								if (m_questionTime <= 0) {
									m_questionTime = 0;
									m_state = 5;
								}
								m_timer = bb_app.g_Millisecs();
							}
							if (bb_input.g_MouseHit(0) != 0) {
								// The hit areas match the button rectangles p_draw draws at x
								// 17–174 and 307–464 and y 448–505 relative to m_y. The left one
								// answers with yes=1 and the right one with yes=0.
								if (bb_autofit.g_VMouseY(true) >= m_y + 448.0f && bb_autofit.g_VMouseY(true) <= m_y + 505.0f) {
									if (bb_autofit.g_VMouseX(true) >= 17.0f && bb_autofit.g_VMouseX(true) <= 174.0f) {
										c_IGAudio.m_play(c_Resources.m_sndSelect,-1,0,1.0f);
										p_executeOrder3(m_question,1);
										m_state = 3;
									}
									if (bb_autofit.g_VMouseX(true) >= 307.0f && bb_autofit.g_VMouseX(true) <= 464.0f) {
										c_IGAudio.m_play(c_Resources.m_sndSelect,-1,0,1.0f);
										p_executeOrder3(m_question,0);
										m_state = 3;
									}
								}
							}
						} else {
							if (m_state == 5) {
								m_offsetSN += (800.0f - m_offsetSN) * 0.2f;
								if (m_offsetSN >= 799.5f) {
									m_offsetSN = 800.0f;
								}
								m_repOff += (100.0f - m_repOff) * 0.2f;
								// After a timeout, the penalty is applied on a tap or 5 s after
								// the last tick. The buttons and header offsets are then forced
								// fully out so state 3 goes straight to dropping the panel.
								if (bb_app.g_Millisecs() - m_timer > 5000 || bb_input.g_MouseHit(0) != 0) {
									p_noAnswer();
									m_state = 3;
									m_offsetSN = 800.0f;
									m_repOff = 100.0f;
								}
							} else {
								if (m_state == 3) {
									// The panel drops only once the buttons and header are off
									// screen. It then returns to state 0 and releases the
									// question.
									if (m_offsetSN >= 800.0f && m_repOff >= 100.0f) {
										m_y += (800.0f - m_y) * 0.25f;
										if (m_y >= 799.1f) {
											m_y = 800.0f;
											m_state = 0;
											m_question = null;
										}
									} else {
										m_offsetSN += (800.0f - m_offsetSN) * 0.2f;
										if (m_offsetSN >= 799.5f) {
											m_offsetSN = 800.0f;
										}
										m_repOff += (100.0f - m_repOff) * 0.2f;
										if (m_repOff >= 99.5f) {
											m_repOff = 100.0f;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_visible()
	{
		// Any state other than 0, including the closing animation, counts as visible.
		if (m_state == 0) {
			return 0;
		}
		return 1;
	}
	public final c_Reporter m_Reporter_new(c_Decision t_d)
	{
		m_question = t_d;
		m_x = 0.0f;
		m_y = 800.0f;
		m_fadeAlpha = 0.0f;
		// Chooses which timeout message p_draw shows, as an offset from message 182.
		m_selAnswer = bb_igfunctions.g_Rand(0,3);
		m_respondido = 0;
		m_questionTime = 5000;
		m_qScale = 0.0f;
		m_repOff = 100.0f;
		m_offsetSN = 800.0f;
		m_height = 589;
		// The 589-high panel is centred vertically: (800 − 589) / 2 = 105.5, truncated to 105.
		m_top = (int)(((float)((800 - m_height)) / 2.0f));
		m_state = 0;
		m_finalMessage = 186;
		// The answered message is 186 by default and is replaced by one drawn from 217–218 when
		// the roll is 5 or higher.
		if (bb_igfunctions.g_Rand(0,9) >= 5) {
			m_finalMessage = bb_igfunctions.g_Rand(217,218);
		}
		return this;
	}
	public final int p_show()
	{
		// Only a hidden reporter can be shown, so calling again while it is on screen does nothing
		// and plays no sound.
		if (m_state == 0) {
			m_y = 800.0f;
			m_state = 1;
			m_fadeAlpha = 0.0f;
			c_IGAudio.m_play(c_Resources.m_sndReporter,-1,0,1.0f);
		}
		return 0;
	}
	public final c_Reporter m_Reporter_new2()
	{
		return this;
	}
}
