/*
 * String-keyed version of c_Map3. Keys are ordered by String.compareTo, which is case-sensitive.
 */
package com.selratec.president;

class c_StringMap extends c_Map3 {
    c_StringMap() {}

    public final c_StringMap m_StringMap_new() {
        super.m_Map_new();
        return this;
    }

    @Override
    public final int p_Compare2(String p_lhs, String p_rhs) {
        return p_lhs.compareTo(p_rhs);
    }
}
