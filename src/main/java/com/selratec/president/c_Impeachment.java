/*
 * Runs a timed impeachment vote over the game screen through shared static fields and a state
 * number. m_start rolls the vote totals and resets the fields; m_update then advances the state
 * once per frame, and m_draw renders whatever the current state shows. The states run in this
 * order: 1, where the panel slides in and the backdrop fades in; 7, seven intro lines shown one
 * per second; 2, votes tallied one at a time; 6, result lines shown; 3 or 4, waiting for OK; and
 * 5, slide out. m_start must run before the first m_update or m_draw, because it creates m_btnOk.
 */
package com.selratec.president;

class c_Impeachment
{
	/**
	 * m_favor and m_contra are the final totals, and m_votosAFavor and m_votosContra are the
	 * running counts shown during the tally. m_counter is how many text lines are revealed, and
	 * m_timer holds the Millisecs value of the last step.
	 */
	static int m_counter,m_timer,m_contra,m_favor,m_votosAFavor,m_votosContra;
	/**
	 * The outcome chosen at the end of the tally: 3 when the president is removed, 4 when not.
	 */
	static int m_nextState;
	/**
	 * The top edge of the panel, eased from 820 toward 196 on entry and toward 900 on exit.
	 */
	static float m_y;
	static c_Button m_btnOk;
	static float m_fadeAlpha;
	static int m_state;
	
	public static int m_draw(){
		c_IGGraph.m_setColor(0, 0, 0);
		// The backdrop reaches at most 80% opacity, when m_fadeAlpha is 1.
		c_IGGraph.m_setAlpha(m_fadeAlpha * 0.8f);
		c_IGGraph.m_drawRect(-2, -2, 480.0f + 4, 800.0f + 4);
		c_IGGraph.m_setAlpha(1.0f);
		
		c_IGGraph.m_setColor(0, 113, 188);
		c_IGGraph.m_drawRect(-2, m_y, 480.0f + 4, 80.0f*4.05f);
		c_IGGraph.m_setColor(0, 104, 55);
		c_IGGraph.m_drawRect(-2, m_y + 17.0f, 480.0f + 4, 23.0f*2.0f);
		
		if(m_state == 2){
			//Barrido de votos
			c_IGGraph.m_setColor(252, 238,33);
			c_IGGraph.m_drawRect(-2, m_y + 63.0f, 480.0f/2.0f + 2, 240.0f);
			
			c_IGGraph.m_setColor(217, 224,33);
			c_IGGraph.m_drawRect(240.0f, m_y + 63.0f, 480.0f/2.0f + 2, 240.0f);
			c_Resources.m_imgEndings.p_drawImage("IMPEACHMENT.PNG", 55.5f, m_y + 87.0f, 0);
		}
		
		c_IGGraph.m_setFont(c_Resources.m_font36);			
		c_IGGraph.m_setColor(242, 242, 242);
		c_IGGraph.m_centerText(c_Texts.m_messages[115], m_y - 96.0f, 0);
		c_IGGraph.m_centerText(c_Texts.m_messages[116], m_y - 55.0f, 0);
		c_IGGraph.m_centerText(c_Texts.m_messages[117], m_y + 8.0f, 0);
		
		
		if(m_state == 2){
			
			// Each count is centred on x = 120 or x = 358 by subtracting half its text width.
			c_IGGraph.m_drawText(String.valueOf(m_votosAFavor), 
					120.0f-c_IGGraph.m_textWidth(String.valueOf(m_votosAFavor))/2.0f, 
					m_y + 94.0f, 0);
			c_IGGraph.m_drawText(String.valueOf(m_votosContra), 
					358.0f-c_IGGraph.m_textWidth(String.valueOf(m_votosContra))/2.0f, 
					m_y + 94.0f, 0);
			
		}
		
		
		c_IGGraph.m_setFont(c_Resources.m_font);
		
		// Each revealed line is pushed down 30 for every line still hidden, so the block scrolls
		// up by 30 each time m_counter rises. For example, at m_counter 3 message 118 is drawn at
		// m_y + 200, and at 7 the offset is 0.
		if(m_state == 7){
			if(m_counter >= 0){
				c_IGGraph.m_centerText(c_Texts.m_messages[118], m_y + 80.0f + (30*(7 - m_counter)), 0);
			}
			
			if(m_counter >= 1){
				c_IGGraph.m_centerText(c_Texts.m_messages[119], m_y + 110.0f + (30*(7 - m_counter)), 0);
			}
			
			if(m_counter >= 3){
				c_IGGraph.m_centerText(c_Texts.m_messages[120], m_y + 170.0f + (30*(7 - m_counter)), 0);
			}
			
			
			if(m_counter >= 4){
				c_IGGraph.m_centerText(c_Texts.m_messages[121], m_y + 200.0f + (30*(7 - m_counter)), 0);
			}
			
			if(m_counter >= 5){
				c_IGGraph.m_centerText(c_Texts.m_messages[122], m_y + 230.0f + (30*(7 - m_counter)), 0);
			}
			
			if(m_counter >= 7){
				c_IGGraph.m_setColor(242, 242, 64);
				c_IGGraph.m_centerText(c_Texts.m_messages[123], m_y + 260.0f + (30*(7 - m_counter)), 0);
				c_IGGraph.m_setColor(255, 255, 255);
			}
			
		}
		
		// The result panel covers the bar area and uses the same scrolling, with a limit of 5, so
		// the offset reaches 0 when m_counter is 5.
		if(m_state == 6 || m_state == 3 || m_state == 4){
			c_IGGraph.m_setColor(0, 113, 188);
			c_IGGraph.m_drawRect(-2, m_y + 63.0f, 480.0f + 4, 60.5f*4.0f);
			c_IGGraph.m_setColor(255, 255, 255);
			if(m_counter >= 0){
				c_IGGraph.m_centerText(c_Texts.m_messages[124], m_y + 100.0f + (30*(5 - m_counter)), 0);
			}
			
			if(m_counter >= 1){
				c_IGGraph.m_centerText(c_Texts.m_messages[125]+" "+String.valueOf(m_favor), m_y + 130.0f + (30*(5 - m_counter)), 0);
			}
			
			if(m_counter >= 2){
				c_IGGraph.m_centerText(c_Texts.m_messages[126]+" "+String.valueOf(m_contra), m_y + 160.0f + (30*(5 - m_counter)), 0);
			}
			
			// Message 128 or 129 is the verdict line, chosen by m_nextState and drawn in yellow.
			if(m_nextState == 3){
				if(m_counter>=4){
					c_IGGraph.m_centerText(c_Texts.m_messages[127], m_y + 220.0f + (30*(5 - m_counter)), 0);
				}
				c_IGGraph.m_setColor(242, 242, 64);
				if(m_counter >= 5){
					c_IGGraph.m_centerText(c_Texts.m_messages[128], m_y + 250.0f, 0);
				}
			}
			else{
				if(m_counter>=4){
					c_IGGraph.m_centerText(c_Texts.m_messages[127], m_y + 220.0f + (30*(5 - m_counter)), 0);
				}
				c_IGGraph.m_setColor(242, 242, 64);
				if(m_counter >= 5){
					c_IGGraph.m_centerText(c_Texts.m_messages[129], m_y + 250.0f + (30*(5 - m_counter)), 0);
				}
			}
			c_IGGraph.m_setColor(255, 255, 255);
		}
		
		
		if(m_state == 3 || m_state == 4){
			m_btnOk.p_draw();
		}
		
		
		
		return 0;
	}
	
	public static int m_update(){
		// The button is updated in every state, so m_btnOk must already exist.
		m_btnOk.p_update();
		if(m_state == 1){
			m_fadeAlpha += 0.15f;
			if(m_fadeAlpha >= 1.0f)
				m_fadeAlpha = 1.0f;
			// Each call eases 25% of the remaining distance toward 196; for example 820 becomes
			// 664. The snap within 0.5 ends the slide, and state 7 starts only once the fade is
			// also complete.
			m_y += ((160.0f + 36.0f) - m_y)*0.25f;
			if(m_y <= ((160.0f + 36.0f) + 0.5f)){
				m_y = (160.0f + 36.0f);
				if(m_fadeAlpha >= 1.0f){
					m_state = 7;
					m_timer = bb_app.g_Millisecs();
					c_IGAudio.m_play(c_Resources.m_sndProgress, -1, 0, 1.0f);
				}
			}
			
		}
		else if(m_state == 7){
			// Reveals one more intro line each second until all seven show. It returns early, so
			// the 5-second check below measures from the last reveal.
			if(bb_app.g_Millisecs() - m_timer > 1000){
				if(m_counter < 7){
					m_counter++;
					if(m_counter > 7){
						m_counter = 7;
					}
					else{
						c_IGAudio.m_play(c_Resources.m_sndProgress, -1, 0, 1.0f);
					}
					
					m_timer = bb_app.g_Millisecs();
					return 0;
				}
			}
			
			// After the seventh line it waits 5 seconds, then starts the tally with m_counter
			// reset for the result lines.
			if(bb_app.g_Millisecs() - m_timer > 5000){
				m_timer = bb_app.g_Millisecs();
				m_state = 2;
				m_counter = 0;
			}
		}
		else if(m_state == 2){
			
			// One vote is counted after each random 25–50 ms gap. A Rand(0, 100) above 35 picks
			// the in-favour column, otherwise the against column; a column already at its total
			// skips that step.
			if(bb_app.g_Millisecs() - m_timer > bb_igfunctions.g_Rand(25, 50)){
			
				if(bb_igfunctions.g_Rand(0, 100) > 35){
					if(m_votosAFavor < m_favor){
						m_votosAFavor++;
					}
				}
				else{
					if(m_votosContra < m_contra){
						m_votosContra++;
					}
				}
				// The progress sound plays whenever the counted total is a multiple of 5.
				if((m_votosContra + m_votosAFavor) % 5 == 0){
					c_IGAudio.m_play(c_Resources.m_sndProgress, -1, 0, 1.0f);
				}
				m_timer = bb_app.g_Millisecs();
				
				// 342 in-favour votes out of 513 lead to removal (state 3); fewer let the
				// president survive (state 4).
				if(m_votosAFavor >= m_favor && m_votosContra >= m_contra){
					//hay que decidir resultado de juicio
					if(m_favor >= 342){
						//No se salvo
						m_nextState = 3;
					}
					else{
						//Se salvo
						m_nextState = 4;
					}
					m_state = 6;
					m_timer = bb_app.g_Millisecs();
				}
			}
		}
		else if(m_state == 6){
			// Reveals one result line per second. On the step past 5 the count is clamped and the
			// state moves to the stored outcome.
			if(bb_app.g_Millisecs() - m_timer > 1000){
				m_counter++;
				if(m_counter > 5){
					m_counter = 5;
					m_state = m_nextState;
				}
				else{
					c_IGAudio.m_play(c_Resources.m_sndProgress, -1, 0, 1.0f);
				}
				m_timer = bb_app.g_Millisecs();
			}
		}
		else if(m_state == 3){
			if(bb_input.g_MouseHit(0) != 0){
				if(m_btnOk.p_click((int) bb_autofit.g_VMouseX(true), (int) bb_autofit.g_VMouseY(true)) != 0){
					c_GameScreen.m_getGameScreen().p_defeated(c_Texts.m_messages[130],0);
					m_state = 5;
				}
			}
		}
		else if(m_state == 4){
			if(bb_input.g_MouseHit(0) != 0){
				if(m_btnOk.p_click((int)bb_autofit.g_VMouseX(true), (int)bb_autofit.g_VMouseY(true)) != 0){
					// On survival, m_plotcounter is set g_Rand(2, 4) months past the current
					// month.
					c_President.m_getPresident().m_plotcounter = c_President.m_getPresident().p_getMonth() + bb_igfunctions.g_Rand(2, 4);
					m_state = 5;
				}
			}
		}
		else if(m_state == 5){
			
			m_fadeAlpha -= 0.15f;
			if(m_fadeAlpha <= 0.0f)
				m_fadeAlpha = 0.0f;
			// Eases toward 900 and snaps once within about 11. The screen's state returns to 0
			// only after the backdrop has fully faded.
			m_y += (900.0f - m_y)*0.25f;
			if(m_y >= 889.1f){
				m_y = 900.0f;
				if(m_fadeAlpha <= 0.0f){
					c_GameScreen.m_getGameScreen().m_state = 0;
				}
			}
		}
		return 0;
	}
	
	public static int m_start(){
		m_timer = bb_app.g_Millisecs();
		m_votosAFavor = 0;
		m_votosContra = 0;
		m_fadeAlpha = 0.0f;
		m_counter = 0;
		// Worked example: a roll of 335 with power 3 gives 345. Popularities 3, 3, 2, 3 sum to 11,
		// and integer division gives a mean of 2, adding 10 to make 355. A faction 3 popularity of
		// 6 with a roll of 9 gives 346, so m_contra is 167 and the president is removed.
		m_favor = bb_igfunctions.g_Rand(300, 370);
		if(c_President.m_getPresident().p_getPower() < 4){
			m_favor += 10;
		}
		int mean=0;
		c_GameScreen instance = c_GameScreen.m_getGameScreen();
		for(int i=0;i<=3;i++){
			mean += instance.m_factions[i].p_getPopularity();
		}
		mean = mean / 4;
		if(mean < 3){
			m_favor += 10;
		}
		if(instance.m_factions[3].p_getPopularity() > 5){
			m_favor -= bb_igfunctions.g_Rand(8, 11);
		}
		// The two sides always sum to 513 votes.
		m_contra = 513 - m_favor;
		
		// Starts below the 800-high screen so the panel slides up into view.
		m_y = 800.0f + 20.0f;
		m_state = 1;
		m_btnOk = new c_Button().m_Button_new("ok", 240.0f, 574.0f - 24.0f, 128, 46, null,c_Texts.m_messages[8]);
		m_btnOk.p_setFont(c_Resources.m_font);
		m_btnOk.p_setColor(189, 135, 44);
		bb_std_lang.print("FAVOR:"+String.valueOf(m_favor)+" contra:"+String.valueOf(m_contra)+
				" de 342 necessarios");
		return 0;
	}

}
