/*
 * Iterates a c_Stack2 by index up to its current length. Call p_NextObject only after p_HasNext
 * returns true.
 */
package com.selratec.president;

class c_Enumerator
{
	c_Stack2 m_stack=null;
	int m_index=0;
	public final c_Enumerator m_Enumerator_new(c_Stack2 t_stk){
		m_stack=t_stk;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length2();
	}
	public final c_DataBuffer p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
	public final c_Enumerator m_Enumerator_new2(){
		return this;
	}
}
