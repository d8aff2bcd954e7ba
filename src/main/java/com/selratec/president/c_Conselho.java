/*
 * Builds one advice message from faction popularity and the president's finances, testing
 * conditions in priority order so only the first match is reported; m_draw renders the stored
 * text, so m_start must run first.
 */
package com.selratec.president;

class c_Conselho {
	static String m_mensagem;

	public static int m_draw(float t_x,float t_y) {
		bb_.g_drawWrappedTextColor(t_x,t_y,410,m_mensagem,0.9f,1);
		return 0;
	}

	public static int m_start() {
		int t_minRate=0;
		int t_factionId=0;
		int t_averagePop=0;
		c_President t_preso=c_President.m_getPresident();
		c_GameScreen t_gs=c_GameScreen.m_getGameScreen();
		// Most branches append to this prefix, but the month-zero and budget branches replace it.
		m_mensagem=c_Texts.m_messages[137]+" ";
		t_minRate=999;
		t_factionId=-1;
		for(int t_i=0;t_i<=3;t_i=t_i+1) {
			int t_p=t_gs.m_factions[t_i].p_getPopularity();
			t_averagePop+=t_p;
			if(t_p<t_minRate) {
				t_factionId=t_i;
				t_minRate=t_p;
			}
		}
		// Integer division: popularities 3, 5, 4 and 2 sum to 14 and average 3, which picks the
		// general warning.
		t_averagePop/=4;
		if(t_averagePop<4) {
			m_mensagem=m_mensagem+c_Texts.m_messages[138];
		} else {
			if(t_minRate<4) {
				m_mensagem=m_mensagem+c_Texts.m_messages[139]+" "+t_gs.m_factions[t_factionId].p_getQualifiedName()+".";
			} else {
				float t_budgetConsume=(float)(t_preso.p_getMonthlyCosts())/(float)(t_preso.p_getBudget());
				if(t_budgetConsume>=0.25f) {
					m_mensagem=m_mensagem+c_Texts.m_messages[140];
				} else {
					if(t_preso.p_getPower()<4) {
						m_mensagem=m_mensagem+c_Texts.m_messages[141];
					} else {
						// Reached only when costs are under a quarter of the budget, so this fires
						// for ratios from one sixth up to a quarter.
						if(t_preso.p_getMonthlyCosts()*6>=t_preso.p_getBudget()) {
							m_mensagem=m_mensagem+c_Texts.m_messages[142];
						} else {
							if(t_preso.p_getMonth()==0) {
								m_mensagem=c_Texts.m_messages[143];
							} else {
								if(t_preso.m_budget<=0) {
									m_mensagem=c_Texts.m_messages[144];
								} else {
									m_mensagem=c_Texts.m_messages[145];
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
}
