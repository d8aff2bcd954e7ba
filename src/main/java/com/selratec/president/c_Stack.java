/*
 * Growable array stack of display modes, supporting push, bulk push and copying out to an
 * exact-size array. Only the first m_length slots of m_data are live, and m_data may be longer as
 * spare capacity.
 */
package com.selratec.president;

class c_Stack {
    c_DisplayMode[] m_data;
    int m_length;

    c_Stack() {
        this.m_data = new c_DisplayMode[0];
        this.m_length = 0;
    }

    public final c_Stack m_Stack_new() {
        return this;
    }

    public final c_Stack m_Stack_new2(c_DisplayMode[] p_data) {
        this.m_data = (c_DisplayMode[])bb_std_lang.sliceArray(p_data, 0);
        this.m_length = bb_std_lang.length(p_data);
        return this;
    }

    public final void p_Push(c_DisplayMode p_value) {
        if(this.m_length == bb_std_lang.length(this.m_data)) {
            // When full, the capacity grows to length*2+10, so an empty stack goes 0, 10, 30, 70.
            // This keeps repeated pushes from resizing every time.
            this.m_data = (c_DisplayMode[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DisplayMode.class);
        }
        this.m_data[this.m_length] = p_value;
        this.m_length += 1;
    }

    public final void p_Push2(c_DisplayMode[] p_values, int p_offset, int p_count) {
        for(int i = 0; i < p_count; i = i + 1) {
            p_Push(p_values[p_offset + i]);
        }
    }

    public final void p_Push3(c_DisplayMode[] p_values, int p_offset) {
        // Pushes everything from p_offset to the end of p_values. The count is the array length
        // minus the offset.
        p_Push2(p_values, p_offset, bb_std_lang.length(p_values) - p_offset);
    }

    public final c_DisplayMode[] p_ToArray() {
        // The result is sized to m_length, not to the capacity, so spare slots never appear in it.
        c_DisplayMode[] t_arr = new c_DisplayMode[this.m_length];
        for(int i = 0; i < this.m_length; i = i + 1) {
            t_arr[i] = this.m_data[i];
        }
        return t_arr;
    }
}
