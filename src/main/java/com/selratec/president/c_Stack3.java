/*
 * Growable array stack of decisions supporting push, pop, indexed get/set, removal with shifting,
 * resizing and copying to an array. Live items are m_data[0..m_length-1], and freed slots are
 * reset to the static m_NIL.
 */
package com.selratec.president;

class c_Stack3 {
    static c_Decision m_NIL;
    c_Decision[] m_data;
    int m_length;

    c_Stack3() {
        this.m_data = new c_Decision[0];
        this.m_length = 0;
    }

    public final c_Stack3 m_Stack_new() {
        return this;
    }

    public final c_Stack3 m_Stack_new2(c_Decision[] p_data) {
        this.m_data = (c_Decision[])bb_std_lang.sliceArray(p_data, 0);
        this.m_length = bb_std_lang.length(p_data);
        return this;
    }

    public final void p_Push7(c_Decision p_value) {
        if(this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_Decision[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_Decision.class);
        }
        this.m_data[this.m_length] = p_value;
        this.m_length += 1;
    }

    public final void p_Push8(c_Decision[] p_values, int p_offset, int p_count) {
        for(int i = 0; i < p_count; i = i + 1) {
            p_Push7(p_values[p_offset + i]);
        }
    }

    public final void p_Push9(c_Decision[] p_values, int p_offset) {
        p_Push8(p_values, p_offset, bb_std_lang.length(p_values) - p_offset);
    }

    public final c_Decision[] p_ToArray() {
        c_Decision[] t_arr = new c_Decision[this.m_length];
        for(int i = 0; i < this.m_length; i = i + 1) {
            t_arr[i] = this.m_data[i];
        }
        return t_arr;
    }

    public final void p_Length(int p_newlength) {
        // Shrinking clears the cut-off slots. Growing only reallocates when the new length exceeds
        // capacity, using max(length*2+10, newlength).
        if(p_newlength < this.m_length) {
            for(int i = p_newlength; i < this.m_length; i = i + 1) {
                this.m_data[i] = m_NIL;
            }
        } else {
            if(p_newlength > bb_std_lang.length(this.m_data)) {
                this.m_data = (c_Decision[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, p_newlength), c_Decision.class);
            }
        }
        this.m_length = p_newlength;
    }

    public final int p_Length2() {
        return this.m_length;
    }

    /**
     * Checks only against the array's capacity, not m_length. The caller must keep the index below
     * p_Length2() to read a live item.
     */
    public final c_Decision p_Get2(int p_index) {
        return this.m_data[p_index];
    }

    public final void p_Set3(int p_index, c_Decision p_value) {
        this.m_data[p_index] = p_value;
    }

    public final void p_Remove(int p_index) {
        // Items after the index each move one slot left, so order is kept. For example, removing
        // index 1 from [a, b, c] gives [a, c], and the old last slot is cleared.
        while(p_index < this.m_length - 1) {
            this.m_data[p_index] = this.m_data[p_index + 1];
            p_index += 1;
        }
        this.m_length -= 1;
        this.m_data[this.m_length] = m_NIL;
    }

    public final c_Decision p_Pop() {
        // The stack must not be empty. With m_length 0 this would read index -1 and throw. The
        // popped slot is cleared after it is read.
        this.m_length -= 1;
        c_Decision t_v = this.m_data[this.m_length];
        this.m_data[this.m_length] = m_NIL;
        return t_v;
    }
}
