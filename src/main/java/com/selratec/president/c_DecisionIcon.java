/*
 * A 132-pixel square button for one of six decision categories: p_draw fills it with a colour for
 * its id, adds the matching image and caption, and draws it grey when disabled; p_click hit-tests
 * the same square.
 */
package com.selratec.president;

class c_DecisionIcon {
	static String[] m_strName;
	int m_id;
	int m_enabled;
	int m_x;
	int m_y;

	c_DecisionIcon() {
		m_id=0;
		m_enabled=0;
		m_x=0;
		m_y=0;
	}

	/**
	 * Copies six captions from consecutive messages starting at 43; m_strName needs at least six
	 * slots and must be filled before p_draw, which indexes it by m_id.
	 */
	public static int m_setupNames() {
		for(int t_i=0;t_i<=5;t_i=t_i+1) {
			m_strName[t_i]=c_Texts.m_messages[t_i+43];
		}
		return 0;
	}

	public final c_DecisionIcon m_DecisionIcon_new(int t_id) {
		m_id=t_id;
		m_enabled=1;
		return this;
	}

	public final int p_setPos(int t_x,int t_y) {
		m_x=t_x;
		m_y=t_y;
		return 0;
	}

	public final int p_draw() {
		if(m_id==0) {
			c_IGGraph.m_setColor(58,188,237);
		} else {
			if(m_id==1) {
				c_IGGraph.m_setColor(84,185,72);
			} else {
				if(m_id==2) {
					c_IGGraph.m_setColor(255,209,6);
				} else {
					if(m_id==3) {
						c_IGGraph.m_setColor(216,204,215);
					} else {
						if(m_id==4) {
							c_IGGraph.m_setColor(255,223,169);
						} else {
							if(m_id==5) {
								c_IGGraph.m_setColor(208,105,169);
							}
						}
					}
				}
			}
		}
		// The disabled grey replaces the category colour chosen above.
		if(m_enabled==0) {
			c_IGGraph.m_setColor(64,64,64);
		}
		c_IGGraph.m_drawRect(m_x,m_y,132.0f,132.0f);
		// Black is set before the icon images are drawn; only the spy badge switches to white
		// first.
		c_IGGraph.m_setColor(0,0,0);
		if(m_id==0) {
			c_Resources.m_imgMain.p_drawImage("REPORTS.PNG",(float)(m_x+14),(float)(m_y+14),0);
			// The spy badge appears on the reports icon whenever the president has any spies.
			if(c_President.m_getPresident().m_spies!=0) {
				c_IGGraph.m_setColor(255,255,255);
				c_Resources.m_imgMain.p_drawImage("SPY.PNG",(float)(m_x+77),(float)(m_y+92),0);
			}
		} else {
			if(m_id==1) {
				c_Resources.m_imgMain.p_drawImage("COUNSIL.PNG",(float)(m_x+8),m_y+9.5f,0);
			} else {
				if(m_id==2) {
					c_Resources.m_imgMain.p_drawImage("BUDGET.PNG",m_x+37.5f,(float)(m_y+17),0);
				} else {
					if(m_id==3) {
						c_Resources.m_imgMain.p_drawImage("ORDERS.PNG",m_x+12.5f,m_y+12.5f,0);
					} else {
						if(m_id==4) {
							c_Resources.m_imgMain.p_drawImage("ETHICS.PNG",(float)(m_x+15),m_y+38.5f,0);
						} else {
							if(m_id==5) {
								c_Resources.m_imgMain.p_drawImage("POWER.PNG",m_x+8.5f,m_y+8.5f,0);
							}
						}
					}
				}
			}
		}
		if(m_enabled!=0) {
			c_IGGraph.m_setColor(242,242,242);
		} else {
			c_IGGraph.m_setColor(64,64,64);
		}
		c_IGGraph.m_setFont(c_Resources.m_font18);
		bb_iggraph.g_drawWrappedText(m_x,m_y+120,136,m_strName[m_id],0.8f,1,0);
		c_IGGraph.m_setFont(c_Resources.m_font);
		return 0;
	}

	public final int p_click(int t_x,int t_y) {
		if(m_enabled==0) {
			return 0;
		}
		// Bounds are inclusive, so the hit area spans 133 pixels, from m_x to m_x+132.
		if(t_x>=m_x && t_x<=m_x+132) {
			if(t_y>=m_y && t_y<=m_y+132) {
				return 1;
			}
		}
		return 0;
	}

	public final int p_enable() {
		m_enabled=1;
		return 0;
	}

	public final int p_disable() {
		m_enabled=0;
		return 0;
	}

	public final c_DecisionIcon m_DecisionIcon_new2() {
		return this;
	}
}
