/*
 * A modal box that rises from the bottom of an 800-pixel screen to a vertically centred spot, with
 * either an OK button or Yes and No buttons. State 0 is hidden; p_show starts the rise (state 1),
 * state 2 holds it in place, and a button hit in p_click starts state 3, which sinks it back to
 * hidden.
 */
package com.selratec.president;

class c_Dialog {
	String m_title;
	String m_message;
	float m_x;
	float m_y;
	float m_fadeAlpha;
	int m_height;
	int m_top;
	int m_state;
	int m_style;
	c_Button m_btnYes;
	c_Button m_btnNo;
	c_Button m_btnOk;

	c_Dialog() {
		m_title="";
		m_message="";
		m_x=0.0f;
		m_y=0.0f;
		m_fadeAlpha=0.0f;
		m_height=0;
		m_top=0;
		m_state=0;
		m_style=0;
		m_btnYes=null;
		m_btnNo=null;
		m_btnOk=null;
	}

	public final c_Dialog m_Dialog_new(String t_title,String t_text,int t_height,int t_style) {
		m_title=t_title;
		m_message=t_text;
		m_x=20.0f;
		m_y=800.0f;
		m_fadeAlpha=0.0f;
		m_height=t_height;
		// Centres the box: a height of 300 gives a top of 250.
		m_top=(int)((800-t_height)/2.0f);
		m_state=0;
		// Any nonzero style is stored as 1 and gets Yes and No; the unused buttons stay null, so
		// every later method chooses buttons by m_style.
		if(t_style!=0) {
			m_style=1;
			m_btnYes=(new c_Button()).m_Button_new("yes",m_x+176.0f,m_y+545.0f,0+128,0+46,
				null,c_Texts.m_messages[6]);
			m_btnYes.p_setFont(c_Resources.m_font);
			m_btnYes.p_setColor(189,135,44);
			m_btnNo=(new c_Button()).m_Button_new("no",m_x+176.0f,m_y+545.0f,0+128,0+46,
				null,c_Texts.m_messages[7]);
			m_btnNo.p_setFont(c_Resources.m_font);
			m_btnNo.p_setColor(189,135,44);
			m_btnOk=null;
		} else {
			m_style=0;
			m_btnOk=(new c_Button()).m_Button_new("ok",m_x+176.0f,m_y+545.0f,0+128,0+46,
				null,c_Texts.m_messages[8]);
			m_btnOk.p_setFont(c_Resources.m_font);
			m_btnOk.p_setColor(189,135,44);
			m_btnYes=null;
			m_btnNo=null;
		}
		return this;
	}

	public final int p_show() {
		// Does nothing while the box is showing or sinking, so repeat calls do not restart the
		// fade.
		if(m_state==0) {
			m_state=1;
			m_fadeAlpha=0.0f;
		}
		return 0;
	}

	public final int p_draw() {
		if(m_state!=0) {
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_setAlpha(m_fadeAlpha*0.8f);
			c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
			c_IGGraph.m_setAlpha(1.0f);
			c_IGGraph.m_setColor(0,200,0);
			c_IGGraph.m_drawRect(m_x+6.0f,m_y,428.0f,(float)(m_height));
			c_IGGraph.m_setColor(0,128,0);
			c_IGGraph.m_drawRect(m_x,m_y+10.0f,440.0f,(float)(m_height-20));
			if(m_style==0) {
				m_btnOk.p_draw();
			} else {
				m_btnYes.p_draw();
				m_btnNo.p_draw();
			}
			// Narrower letter spacing for the dialog text; the shared font goes back to 2.0
			// afterwards.
			c_Resources.m_font.m_spacing=0.25f;
			c_IGGraph.m_setColor(252,238,33);
			c_IGGraph.m_drawText(m_title,m_x+10.0f,m_y+20.0f,0.0f);
			c_IGGraph.m_setColor(242,242,242);
			bb_iggraph.g_drawWrappedText((int)(m_x-5.0f),(int)(m_y+c_IGGraph.m_textHeight(m_title)*1.5f+20.0f),
				422,m_message,0.8f,0,0);
			c_Resources.m_font.m_spacing=2.0f;
		}
		if(m_state==0) {
		}
		return 0;
	}

	public final int p_update() {
		if(m_state==0) {
			m_y=800.0f;
		} else {
			if(m_state==1) {
				m_fadeAlpha+=0.15f;
				if(m_fadeAlpha>=1.0f) {
					m_fadeAlpha=1.0f;
				}
				m_y+=((float)(m_top)-m_y)*0.2f;
				// Approaching from below, the gap stays positive and shrinks by a fifth each
				// frame; under one pixel it snaps into place.
				if(m_y-(float)(m_top)<1.0f) {
					m_y=(float)(m_top);
					if(m_fadeAlpha>=1.0f) {
						m_state=2;
					}
				}
			} else {
				if(m_state==2) {
					m_y=(float)(m_top);
				} else {
					if(m_state==3) {
						m_y+=(800.0f-m_y)*0.25f;
						if(m_y>=799.1f) {
							m_y=800.0f;
							m_state=0;
						}
					}
				}
			}
		}
		if(m_style==0) {
			m_btnOk.p_update();
			// Buttons are moved after their update, 65 pixels above the box's bottom edge, so they
			// ride along with the slide.
			m_btnOk.p_setPos2(240.5f,m_y+(float)(m_height)-65.0f);
		} else {
			m_btnYes.p_update();
			m_btnYes.p_setPos2(120.0f,m_y+(float)(m_height)-65.0f);
			m_btnNo.p_update();
			m_btnNo.p_setPos2(360.0f,m_y+(float)(m_height)-65.0f);
		}
		return 0;
	}

	public final int p_click(int t_x,int t_y) {
		int t_clicked=0;
		// Returns 0 for OK, 1 for Yes, 2 for No and -1 if no button was hit; any hit starts the
		// slide-out.
		if(m_style==0) {
			t_clicked=m_btnOk.p_click(t_x,t_y);
			if(t_clicked!=0) {
				m_state=3;
				return 0;
			}
		} else {
			t_clicked=m_btnYes.p_click(t_x,t_y);
			if(t_clicked!=0) {
				m_state=3;
				return 1;
			} else {
				t_clicked=m_btnNo.p_click(t_x,t_y);
				if(t_clicked!=0) {
					m_state=3;
					return 2;
				}
			}
		}
		return -1;
	}

	public final int p_visible() {
		if(m_state==0) {
			return 0;
		}
		return 1;
	}

	public final c_Dialog m_Dialog_new2() {
		return this;
	}
}
