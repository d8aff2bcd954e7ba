/*
 * Gives the c_Map2 base the same integer-difference ordering that c_IntMap uses.
 */
package com.selratec.president;

class c_IntMap2 extends c_Map2{
	public c_IntMap2(){
	}

	public final c_IntMap2 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override
	public final int p_Compare(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
