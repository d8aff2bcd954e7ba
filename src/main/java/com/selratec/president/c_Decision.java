/*
 * A named decision with an id, a stack of faction effects, and a one-time and a monthly cost;
 * p_save writes only the id.
 */
package com.selratec.president;

class c_Decision {
	int m_id;
	String m_name;
	c_Stack4 m_effects;
	int m_cost;
	int m_monthlyCost;
	int m_presPower;
	String m_idStr;

	c_Decision() {
		m_id=0;
		m_name="";
		m_effects=null;
		m_cost=0;
		m_monthlyCost=0;
		m_presPower=0;
		m_idStr="";
	}

	public final c_Decision m_Decision_new(int t_id,String t_name) {
		m_id=t_id;
		m_name=t_name;
		m_effects=(new c_Stack4()).m_Stack_new();
		return this;
	}

	public final int p_addEffect(c_Effect t_e) {
		m_effects.p_Push10(t_e);
		return 0;
	}

	/**
	 * The monthly cost comes first, then the one-time cost.
	 */
	public final int p_setCost(int t_mcost,int t_cost) {
		m_cost=t_cost;
		m_monthlyCost=t_mcost;
		return 0;
	}

	public int p_save(c_FileStream t_f) {
		t_f.p_WriteInt(m_id);
		return 0;
	}

	public final c_Decision m_Decision_new2() {
		return this;
	}
}
