/*
 * Error thrown by c_Stream.p_WriteError, which runs when a write returns 0 or less. It stores the
 * failing stream.
 */
package com.selratec.president;

class c_StreamWriteError extends c_StreamError {
    c_StreamWriteError() {}

    public final c_StreamWriteError m_StreamWriteError_new(c_Stream p_stream) {
        super.m_StreamError_new(p_stream);
        return this;
    }

    public final c_StreamWriteError m_StreamWriteError_new2() {
        super.m_StreamError_new2();
        return this;
    }
}
