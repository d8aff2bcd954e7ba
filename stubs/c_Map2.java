// Stand-in for the engine's translated map class (monkey.map Map<Int,DisplayMode>): only the constructor and the ordering are used.
package com.selratec.president;

abstract class c_Map2{
	public final c_Map2 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(int t_lhs,int t_rhs);
}
