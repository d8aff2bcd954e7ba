/*
 * Error thrown by c_Stream.p_ReadError, which runs when a read makes no progress. It keeps the
 * stream that failed.
 */
package com.selratec.president;

class c_StreamReadError extends c_StreamError {
    c_StreamReadError() {}

    public final c_StreamReadError m_StreamReadError_new(c_Stream p_stream) {
        super.m_StreamError_new(p_stream);
        return this;
    }

    public final c_StreamReadError m_StreamReadError_new2() {
        super.m_StreamError_new2();
        return this;
    }
}
