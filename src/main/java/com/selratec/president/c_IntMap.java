/*
 * Orders map keys numerically by returning their difference, which is negative when the left key
 * is smaller.
 */
package com.selratec.president;

class c_IntMap extends c_Map{
	public c_IntMap(){
	}

	public final c_IntMap m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override
	public final int p_Compare(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
