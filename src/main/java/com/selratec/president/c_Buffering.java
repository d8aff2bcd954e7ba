/*
 * Animates a row of five squares on a 300 ms cycle, lighting one at a time, with a centred message
 * above them. p_done reports whether the waiting interval given at construction has passed since
 * then. Callers construct it, then call p_update and p_draw each frame.
 */
package com.selratec.president;

class c_Buffering {
	int m_curLit;
	int m_x;
	int m_y;
	String m_message="";
	int m_timer;
	int m_interval;
	int m_waitingTimer;
	int m_waitingInterval;
	public final int p_draw(){
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			if(t_i==m_curLit){
				c_IGGraph.m_setColor(255,255,255);
			}else{
				c_IGGraph.m_setColor(128,128,128);
			}
			// Squares sit 56 apart from x=120, at 120, 176, 232, 288 and 344, on row y=558.
			c_IGGraph.m_drawRect((float)(m_x+t_i*56),(float)m_y,16.0f,16.0f);
		}
		c_IGGraph.m_setColor(242,242,242);
		c_IGGraph.m_centerText(m_message,m_y-40,0.0f);
		c_IGGraph.m_setColor(255,255,255);
		return 0;
	}
	public final int p_update(){
		if(bb_app.g_Millisecs()-m_timer>m_interval){
			m_curLit+=1;
			if(m_curLit>4){
				m_curLit=0;
			}
			m_timer=bb_app.g_Millisecs();
		}
		return 0;
	}
	public final int p_done(){
		if(bb_app.g_Millisecs()-m_waitingTimer>=m_waitingInterval){
			return 1;
		}
		return 0;
	}
	public final c_Buffering m_Buffering_new(String t_message,int t_waitingInterval){
		m_x=120;
		m_y=640-82;
		m_interval=300;
		m_message=t_message;
		m_timer=bb_app.g_Millisecs();
		m_waitingTimer=bb_app.g_Millisecs();
		m_waitingInterval=t_waitingInterval;
		return this;
	}
	public final c_Buffering m_Buffering_new2(){
		return this;
	}
}
