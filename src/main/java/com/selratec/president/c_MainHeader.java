/*
 * The shown month and budget are kept in static fields. m_reset snaps them to the president's
 * current values. m_update moves them toward those values. m_draw paints the strip from the shown
 * values only.
 */
package com.selratec.president;

/**
 * Strip above y 80 with the month and the budget. The shown values follow the president's: the
 * month one step per 250 ms, the budget a quarter of the gap per update.
 */
class c_MainHeader{
	static int m_visibleMonth;
	static int m_visibleBudget;
	static int m_timer;
	public static int m_reset(){
		m_visibleMonth=c_President.m_getPresident().p_getMonth();
		m_visibleBudget=c_President.m_getPresident().p_getBudget();
		m_timer=bb_app.g_Millisecs();
		return 0;
	}
	public static int m_update(){
		c_President t_p=c_President.m_getPresident();
		// The month moves one step at a time in either direction, so going from 3 to 6 takes at
		// least three 250 ms steps.
		if(m_visibleMonth!=t_p.p_getMonth() && bb_app.g_Millisecs()-m_timer>=250){
			if(m_visibleMonth<t_p.p_getMonth()){
				m_visibleMonth+=1;
			}else{
				m_visibleMonth-=1;
			}
			m_timer=bb_app.g_Millisecs();
		}
		// Integer division: a gap of 1000 closes by 250, then 187, then 140, and so on; once the
		// gap is under 4 in either direction the quotient is 0 and the value snaps to the target.
		int t_d=(t_p.p_getBudget()-m_visibleBudget)/4;
		if(t_d==0){
			m_visibleBudget=t_p.p_getBudget();
		}else{
			m_visibleBudget+=t_d;
		}
		return 0;
	}
	public static int m_draw(){
		c_IGGraph.m_setColor(38,38,38);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,82.0f);
		c_IGGraph.m_setFont(c_Resources.m_font21);
		c_IGGraph.m_setColor(242,242,242);
		c_IGGraph.m_drawText(c_Texts.m_messages[170],16.0f,6.0f,0.0f);
		// Right-aligned at x 464 by subtracting the unscaled text width.
		c_IGGraph.m_drawText(c_Texts.m_messages[42],464.0f-c_IGGraph.m_textWidth(c_Texts.m_messages[42]),6.0f,0.0f);
		c_IGGraph.m_setFont(c_Resources.m_font36);
		c_IGGraph.m_setColor(255,255,64);
		c_IGGraph.m_drawText(m_formatMonth(m_visibleMonth),16.0f,30.0f,0.0f);
		String t_b="$"+c_Report.m_formatBudget(m_visibleBudget);
		c_IGGraph.m_drawText(t_b,464.0f-c_IGGraph.m_textWidth(t_b),30.0f,0.0f);
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_setColor(255,255,255);
		return 0;
	}
	/**
	 * Same format as c_Report.m_formatBudget.
	 */
	public static String m_formatBudget(int t_value,int t_mode){
		// t_mode is ignored.
		return c_Report.m_formatBudget(t_value);
	}
	public static String m_formatMonth(int t_month){
		return String.valueOf(t_month);
	}
}
