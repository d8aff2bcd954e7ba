/*
 * Shows a loan or aid request as a panel that slides up, waits, gets a granted or denied stamp,
 * waits for OK and slides back out. The constructor sets up the request, p_update advances one
 * step of the state machine per call, and p_draw renders whatever the current state needs. Both
 * read the shared fields m_state, m_y, m_fadeAlpha and the stamp alpha and zoom. p_visible reports
 * whether the panel is active, and both update and draw do nothing in state 0.
 */
package com.selratec.president;

class c_Emprestimo
{
	/**
	 * 0 means inactive. Values 1 to 5 follow the stages listed in p_update.
	 */
	int m_state = 0;
	float m_fadeAlpha = .0f;
	float m_x = .0f;
	float m_y = .0f;
	int m_nation = 0;
	/**
	 * Stamp alpha starts at 0 and stamp zoom starts at 2. Both are eased to 1 in state 3.
	 */
	float m_stampAlpha = .0f;
	float m_stampZoom = .0f;
	/**
	 * 1 (granted) when the loan value is positive, otherwise 0 (denied).
	 */
	int m_result = 0;
	int m_value = 0;
	c_Button m_btnOk = null;
	/**
	 * Millisecs at the moment state 2 is entered. State 3 starts once more than 3000 ms have
	 * passed.
	 */
	int m_timer = 0;
	/**
	 * Sets alpha, uniform scale and a 25-degree rotation around an image handle, so the stamp
	 * turns and shrinks about that point. It then restores every setting so later drawing is
	 * unaffected.
	 */
	public final int p_drawStamp(){
		c_IGGraph.m_setAlpha(m_stampAlpha);
		c_IGGraph.m_setScale(m_stampZoom,m_stampZoom);
		c_IGGraph.m_setRotation(25.0f);
		if(m_result==1){
			c_IGGraph.m_setImageHandle(c_Resources.m_imgAid.m_image,112,24);
			c_Resources.m_imgAid.p_drawImage("GRANTED.PNG",m_x+310.0f,m_y+275.0f,0);
		}else{
			c_IGGraph.m_setImageHandle(c_Resources.m_imgAid.m_image,87,24);
			c_Resources.m_imgAid.p_drawImage("DENIED.PNG",m_x+330.0f,m_y+285.0f,0);
		}
		// The handle belongs to the shared atlas image, so it is reset to the top-left corner for
		// other callers.
		c_IGGraph.m_setImageHandle(c_Resources.m_imgAid.m_image,0,0);
		c_IGGraph.m_setRotation(0.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		return 0;
	}
	public final int p_draw(){
		if(m_state==0){
			return 0;
		}
		c_IGGraph.m_setColor(0,0,0);
		// The backdrop is at most 80% opaque. With m_fadeAlpha at 1 it is drawn at 0.8.
		c_IGGraph.m_setAlpha(m_fadeAlpha*0.8f);
		c_IGGraph.m_drawRect(-2.0f,80.0f,484.0f,724.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setColor(235,235,222);
		// Panel and contents are offset from m_x and m_y, so they move together while m_y eases.
		c_IGGraph.m_drawRect(m_x,m_y,442.0f,354.0f);
		c_IGGraph.m_setColor(255,255,255);
		if(m_nation==2){
			c_Resources.m_imgAid.p_drawImage("LOGO-RUSSIA.PNG",m_x+20.0f,m_y+10.0f,0);
			c_Resources.m_imgAid.p_drawImage("REQUEST2.PNG",m_x+20.0f,m_y+95.0f,0);
			c_Resources.m_imgAid.p_drawImage("DESC2.PNG",m_x+20.0f,m_y+160.0f,0);
		}else{
			if(m_nation==1){
				c_Resources.m_imgAid.p_drawImage("LOGO-USA.PNG",m_x+20.0f,m_y+10.0f,0);
				c_Resources.m_imgAid.p_drawImage("REQUEST1.PNG",m_x+20.0f,m_y+95.0f,0);
				c_Resources.m_imgAid.p_drawImage("DESC1.PNG",m_x+20.0f,m_y+160.0f,0);
			}else{
				if(m_nation==3){
					c_Resources.m_imgAid.p_drawImage("LOGO-FMI.PNG",m_x+20.0f,m_y+10.0f,0);
					// Nations 1 and 3 share the same request image but use different logos and
					// descriptions.
					c_Resources.m_imgAid.p_drawImage("REQUEST1.PNG",m_x+20.0f,m_y+95.0f,0);
					c_Resources.m_imgAid.p_drawImage("DESC3.PNG",m_x+20.0f,m_y+160.0f,0);
				}
			}
		}
		// States 1 and 2 show only the panel. State 3 adds the stamp, and state 4 adds the result
		// text and the OK button.
		if(m_state==1 || m_state==2){
		}else{
			if(m_state==3){
				p_drawStamp();
			}else{
				if(m_state==4){
					p_drawStamp();
					if(m_result==1){
						c_IGGraph.m_setFont(c_Resources.m_font);
						if(m_nation==2){
							c_IGGraph.m_centerText(c_Texts.m_messages[68],520.0f,0.0f);
						}else{
							if(m_nation==1){
								c_IGGraph.m_centerText(c_Texts.m_messages[69],520.0f,0.0f);
							}else{
								if(m_nation==3){
									c_IGGraph.m_centerText(c_Texts.m_messages[70],520.0f,0.0f);
								}
							}
						}
						c_IGGraph.m_setColor(255,255,64);
						// A value of 500 is shown as "$500" followed by message 168.
						c_IGGraph.m_centerText("$"+String.valueOf(m_value)+c_Texts.m_messages[168],546.0f,0.0f);
						c_IGGraph.m_setColor(255,255,255);
						c_IGGraph.m_centerText(c_Texts.m_messages[71],572.0f,0.0f);
					}else{
						c_IGGraph.m_setFont(c_Resources.m_font);
						if(m_nation==2){
							c_IGGraph.m_centerText(c_Texts.m_messages[72],520.0f,0.0f);
						}else{
							if(m_nation==1){
								c_IGGraph.m_centerText(c_Texts.m_messages[73],520.0f,0.0f);
							}else{
								if(m_nation==3){
									c_IGGraph.m_centerText(c_Texts.m_messages[74],520.0f,0.0f);
								}
							}
						}
						c_IGGraph.m_centerText(c_Texts.m_messages[75],546.0f,0.0f);
					}
					// The button is repositioned every frame relative to m_y.
					m_btnOk.p_setPos2(240.0f,m_y+490.0f);
					m_btnOk.p_draw();
				}
			}
		}
		return 0;
	}
	/**
	 * m_y 800 starts the panel below the visible area, so state 1 slides it up. A value of 0 or
	 * less gives a denied result.
	 */
	public final c_Emprestimo m_Emprestimo_new(int t_nation,int t_value){
		m_state=1;
		m_value=t_value;
		bb_std_lang.print("valor do emprestimo:"+String.valueOf(t_value));
		if(t_value>0){
			m_result=1;
		}else{
			m_result=0;
		}
		m_x=19.0f;
		m_y=800.0f;
		m_nation=t_nation;
		m_fadeAlpha=0.0f;
		m_stampZoom=2.0f;
		m_stampAlpha=0.0f;
		m_btnOk=(new c_Button()).m_Button_new("ok",240.0f,445.0f,128,46,null,c_Texts.m_messages[8]);
		m_btnOk.p_setFont(c_Resources.m_font);
		m_btnOk.p_setColor(189,135,44);
		return this;
	}
	public final int p_update(){
		int t_lastState=0;
		if(m_state==0){
			return 0;
		}
		// states: 1 slide in, 2 wait, 3 stamp, 4 wait for OK, 5 slide out
		t_lastState=m_state;
		// Each update but the slide-out's moves the fade 25% of the way to 1. It is snapped above
		// 0.99 because easing never reaches 1 exactly.
		if(t_lastState!=5){
			m_fadeAlpha+=(1.0f-m_fadeAlpha)*0.25f;
			if(m_fadeAlpha>0.99f){
				m_fadeAlpha=1.0f;
			}
		}
		if(t_lastState==1){
			// Closes 20% of the remaining gap to 154 per update, so the first step from 800 is
			// 800-(646*0.2)=670.8. The value snaps to 154 within half a pixel, because easing
			// never lands exactly.
			m_y-=(m_y-154.0f)*0.2f;
			if(m_y<=154.5f){
				m_y=154.0f;
				m_state=2;
				m_timer=bb_app.g_Millisecs();
			}
		}else{
			if(t_lastState==2){
				if(bb_app.g_Millisecs()-m_timer>3000){
					m_state=3;
				}
			}else{
				if(t_lastState==3){
					// Zoom goes from 2 to 1.85 on the first step. Zoom snaps below 1.05 and alpha
					// snaps above 0.95. Both must settle before the sound plays and state 4
					// begins.
					m_stampZoom-=(m_stampZoom-1.0f)*0.15f;
					if(m_stampZoom<1.05f){
						m_stampZoom=1.0f;
					}
					m_stampAlpha+=(1.0f-m_stampAlpha)*0.15f;
					if(m_stampAlpha>0.95f){
						m_stampAlpha=1.0f;
					}
					if(m_stampAlpha>=1.0f && m_stampZoom<=1.0f){
						c_IGAudio.m_play(c_Resources.m_sndCarimbo,-1,0,1.0f);
						m_state=4;
					}
				}else{
					if(t_lastState==4){
						if(bb_input.g_MouseHit(0)!=0){
							// The click is tested in virtual screen coordinates and must hit the
							// OK button to start the slide-out.
							if(m_btnOk.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true))!=0){
								m_state=5;
							}
						}
					}else{
						if(t_lastState==5){
							// The first step from 154 reaches 154+(646*0.25)=315.5. State returns
							// to 0 once m_y snaps to 800, even if the fade has not reached 0.
							m_y+=(800.0f-m_y)*0.25f;
							if(m_y>=799.1f){
								m_y=800.0f;
							}
							m_fadeAlpha-=m_fadeAlpha*0.25f;
							if(m_fadeAlpha<=0.01f){
								m_fadeAlpha=0.0f;
							}
							if(m_y>=800.0f){
								m_state=0;
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_visible(){
		if(m_state==0){
			return 0;
		}
		return 1;
	}
	/**
	 * Leaves every field at its default, so the object stays in state 0 and is invisible.
	 */
	public final c_Emprestimo m_Emprestimo_new2(){
		return this;
	}
}
