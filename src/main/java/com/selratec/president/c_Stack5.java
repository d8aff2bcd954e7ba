/*
 * Growable array stack of news items. c_Shuffler2.m_Shuffle reorders it in place through
 * p_Length2, p_Get2 and p_Set4. Live items are m_data[0..m_length-1], and slots dropped by
 * p_Length or p_Pop are set to the static m_NIL.
 */
package com.selratec.president;

class c_Stack5 {
    static c_News m_NIL;
    c_News[] m_data;
    int m_length;

    c_Stack5() {
        this.m_data = new c_News[0];
        this.m_length = 0;
    }

    public final c_Stack5 m_Stack_new() {
        return this;
    }

    public final c_Stack5 m_Stack_new2(c_News[] p_data) {
        // The input array is sliced from 0 into a separate array, so later pushes grow the stack's
        // own storage rather than the caller's array.
        this.m_data = (c_News[])bb_std_lang.sliceArray(p_data, 0);
        this.m_length = bb_std_lang.length(p_data);
        return this;
    }

    public final void p_Push13(c_News p_value) {
        if(this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_News[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_News.class);
        }
        this.m_data[this.m_length] = p_value;
        this.m_length += 1;
    }

    public final void p_Push14(c_News[] p_values, int p_offset, int p_count) {
        for(int i = 0; i < p_count; i = i + 1) {
            p_Push13(p_values[p_offset + i]);
        }
    }

    public final void p_Push15(c_News[] p_values, int p_offset) {
        p_Push14(p_values, p_offset, bb_std_lang.length(p_values) - p_offset);
    }

    public final c_News[] p_ToArray() {
        c_News[] t_arr = new c_News[this.m_length];
        for(int i = 0; i < this.m_length; i = i + 1) {
            t_arr[i] = this.m_data[i];
        }
        return t_arr;
    }

    public final void p_Length(int p_newlength) {
        // Shrinking clears the dropped slots. Growing only reallocates past capacity, to
        // max(length*2+10, newlength).
        if(p_newlength < this.m_length) {
            for(int i = p_newlength; i < this.m_length; i = i + 1) {
                this.m_data[i] = m_NIL;
            }
        } else {
            if(p_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_News[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, p_newlength), c_News.class);
            }
        }
        this.m_length = p_newlength;
    }

    public final int p_Length2() {
        return this.m_length;
    }

    /**
     * Bounds are checked only against the capacity. Indices from m_length up to the capacity
     * return stale or m_NIL entries rather than throwing.
     */
    public final c_News p_Get2(int p_index) {
        return this.m_data[p_index];
    }

    /**
     * Replaces an item without changing the length. This is the write half of the swaps in
     * c_Shuffler2.
     */
    public final void p_Set4(int p_index, c_News p_value) {
        this.m_data[p_index] = p_value;
    }

    public final c_News p_Pop() {
        // The stack must hold at least one item, or this reads index -1.
        this.m_length -= 1;
        c_News t_v = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }
}
