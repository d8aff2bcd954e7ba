/*
 * Runs the assassination-attempt overlay as static state. m_start resets the panel below the
 * screen and plays the shot. m_update slides the panel in, rolls the outcome once and advances the
 * state. m_draw paints the dimmed backdrop, the panel and the footer for the current state.
 * m_start must run before the other two because it builds m_btnOk, which both of them use.
 */
package com.selratec.president;

/**
 * Assassination attempt: 1 slides the panel in, 9 shows a buffering message and then jumps to
 * m_nextState, 4 survived (OK back to state 0), 5 killed (defeat), -1 finished.
 */
class c_Atentado{
	static int m_state;
	static int m_nextState;
	static float m_y;
	static float m_fadeAlpha;
	static c_Button m_btnOk;
	static c_Buffering m_buffer;
	public static int m_start(){
		m_state=1;
		m_nextState=0;
		m_y=800.0f;
		m_fadeAlpha=0.0f;
		m_buffer=null;
		m_btnOk=(new c_Button()).m_Button_new("ok",240.0f,m_y+495.0f,128,46,null,c_Texts.m_messages[8]);
		m_btnOk.p_setFont(c_Resources.m_font);
		m_btnOk.p_setColor(189,135,44);
		c_IGAudio.m_play(c_Resources.m_sndRifle,-1,0,1.0f);
		return 0;
	}
	public static int m_draw(){
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setAlpha(m_fadeAlpha*0.8f);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(90,90,90);
		c_IGGraph.m_drawRect(-2.0f,m_y,484.0f,465.0f);
		c_IGGraph.m_setColor(30,30,30);
		c_IGGraph.m_drawRect(-2.0f,m_y+352.0f,484.0f,116.0f);
		c_IGGraph.m_setColor(255,255,255);
		c_Resources.m_imgEndings.p_drawImage("ATENTADO.PNG",12.0f,m_y+73.0f,0);
		c_IGGraph.m_setFont(c_Resources.m_font36);
		c_IGGraph.m_setColor(252,238,33);
		c_IGGraph.m_centerText(c_Texts.m_messages[131],m_y+20.0f,0.0f);
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_setColor(255,255,255);
		// m_buffer exists only from state 9 on; in states 1 and -1 the footer stays empty.
		if(m_state==9){
			m_buffer.p_draw();
		}else{
			if(m_state==4){
				c_IGGraph.m_setColor(242,242,242);
				bb_iggraph.g_drawWrappedText(15,(int)(m_y+355.0f),460,c_Texts.m_messages[133],0.8f,1,0);
				c_IGGraph.m_setColor(255,255,255);
				m_btnOk.p_draw();
			}
		}
		return 0;
	}
	public static int m_update(){
		// The button is moved to the panel's y on every update, so it slides in with the panel.
		m_btnOk.p_setPos2(m_btnOk.m_x,m_y+495.0f);
		m_btnOk.p_update();
		if(m_state==1){
			m_fadeAlpha+=0.15f;
			if(m_fadeAlpha>=1.0f){
				m_fadeAlpha=1.0f;
			}
			// Closes a quarter of the gap to 135 on each update: from 800 the gap of 665 becomes
			// about 499, then 374, and so on, until y is within half a pixel and snaps.
			m_y+=(135.0f-m_y)*0.25f;
			if(m_y<=135.5f){
				m_y=135.0f;
				// The outcome is rolled only when both the slide and the fade have finished;
				// moving to state 9 keeps it from being rolled again.
				if(m_fadeAlpha==1.0f){
					// Death chance 60 in 100, less 25 with the armoured car and 25 with the escort.
					int t_chance=60;
					if(c_President.m_getPresident().p_hasBlindado()!=0){
						t_chance-=25;
					}
					if(c_President.m_getPresident().p_hasEscolta()!=0){
						t_chance-=25;
					}
					// Rand(0,99) has 100 outcomes, so with both items the death chance is 10 in
					// 100, and with neither it is 60.
					if(bb_igfunctions.g_Rand(0,99)<t_chance){
						m_nextState=5;
					}else{
						m_nextState=4;
					}
					// The outcome stays hidden until the buffering panel reports done.
					m_buffer=(new c_Buffering()).m_Buffering_new(c_Texts.m_messages[132],5000);
					m_state=9;
				}
			}
		}else{
			if(m_state==9){
				m_buffer.p_update();
				if(m_buffer.p_done()==1){
					m_state=m_nextState;
					if(m_state==5){
						// The president is marked dead before the defeat screen is raised; state
						// -1 then stops any further work in this panel.
						c_President.m_getPresident().m_dead=1;
						c_GameScreen.m_getGameScreen().p_defeated(c_Texts.m_messages[134],0);
						m_state=-1;
					}
				}
			}else{
				if(m_state==4){
					if(bb_input.g_MouseHit(0)!=0 && m_btnOk.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
						// Hands control back to the game screen and moves the panel off-screen.
						c_GameScreen.m_getGameScreen().m_state=0;
						m_state=-1;
						m_y=800.0f;
						// Schedules the next plot 2 to 4 months ahead: at month 10 it lands on 12,
						// 13 or 14.
						c_President.m_getPresident().m_plotcounter=c_President.m_getPresident().p_getMonth()+bb_igfunctions.g_Rand(2,4);
					}
				}
			}
		}
		return 0;
	}
}
