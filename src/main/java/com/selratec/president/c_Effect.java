/*
 * One faction's popularity and power change, keyed by faction id, pushed onto a decision's
 * effects.
 */
package com.selratec.president;

class c_Effect {
	int m_factionId;
	int m_popularity;
	int m_power;

	c_Effect() {
		m_factionId=0;
		m_popularity=0;
		m_power=0;
	}

	public final c_Effect m_Effect_new(int t_fid,int t_pop,int t_pow) {
		m_factionId=t_fid;
		m_popularity=t_pop;
		m_power=t_pow;
		return this;
	}

	public final c_Effect m_Effect_new2() {
		return this;
	}
}
