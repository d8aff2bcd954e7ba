/*
 * Abstract byte stream that subclasses complete with p_Read, p_Write and p_Close. The exact-count
 * helpers loop over those calls and throw c_StreamReadError or c_StreamWriteError when a call
 * makes no progress. p_ReadInt and p_WriteInt go through the static 4-byte-or-larger buffer
 * m__tmp, which every stream shares.
 */
package com.selratec.president;

abstract class c_Stream {
    static c_DataBuffer m__tmp;

    c_Stream() {}

    public final c_Stream m_Stream_new() {
        return this;
    }

    public abstract void p_Close();

    public abstract int p_Read(c_DataBuffer p_buffer, int p_offset, int p_count);

    public abstract int p_Write(c_DataBuffer p_buffer, int p_offset, int p_count);

    public final void p_ReadError() {
        throw new c_StreamReadError().m_StreamReadError_new(this);
    }

    public final void p_ReadAll(c_DataBuffer p_buffer, int p_offset, int p_count) {
        // Partial reads are allowed. The offset advances and the remaining count shrinks until it
        // reaches 0, and a return of 0 or less throws.
        while(p_count > 0) {
            int t_n = p_Read(p_buffer, p_offset, p_count);
            if(t_n <= 0) {
                p_ReadError();
            }
            p_offset = p_offset + t_n;
            p_count -= t_n;
        }
    }

    public final c_DataBuffer p_ReadAll2() {
        int t_chunkSize = 4096;
        c_Stack2 t_chunks = new c_Stack2().m_Stack_new();
        int t_totalBytesRead = 0;
        int t_bytesRead = 0;
        c_DataBuffer t_chunk = new c_DataBuffer().m_DataBuffer_new(t_chunkSize, false);
        // Reads into 4096-byte chunks until p_Read returns 0 or less. Each full chunk is pushed
        // onto t_chunks, and a fresh chunk is started.
        while(true) {
            int t_bytesLeftInBuffer = t_chunkSize - t_bytesRead;
            int t_count = p_Read(t_chunk, t_bytesRead, t_bytesLeftInBuffer);
            if(t_count <= 0) {
                break;
            }
            t_totalBytesRead += t_count;
            t_bytesRead += t_count;
            if(t_bytesRead == t_chunkSize) {
                t_chunks.p_Push4(t_chunk);
                t_chunk = new c_DataBuffer().m_DataBuffer_new(t_chunkSize, false);
                t_bytesRead = 0;
            }
        }
        // Joins the chunks. For example, 5000 bytes read give one full chunk of 4096 plus the
        // current chunk holding 904. Both are copied into a 5000-byte buffer at offsets 0 and
        // 4096.
        c_DataBuffer t_data = new c_DataBuffer().m_DataBuffer_new(t_totalBytesRead, false);
        c_Enumerator t_1 = t_chunks.p_ObjectEnumerator();
        int t_i = 0;
        while(t_1.p_HasNext()) {
            c_DataBuffer t_chunk2 = t_1.p_NextObject();
            t_chunk2.p_CopyBytes(0, t_data, t_i, t_chunkSize);
            t_chunk2.Discard();
            t_i += t_chunkSize;
        }
        // The current chunk is always partial, with 0 to 4095 bytes. If the data ended exactly on
        // a chunk boundary, it copies 0 bytes.
        t_chunk.p_CopyBytes(0, t_data, t_i, t_totalBytesRead - t_i);
        t_chunk.Discard();
        return t_data;
    }

    public final int p_ReadInt() {
        // Uses the shared m__tmp, so the four bytes are overwritten by the next p_ReadInt or
        // p_WriteInt on any stream.
        p_ReadAll(m__tmp, 0, 4);
        return m__tmp.PeekInt(0);
    }

    public final void p_WriteError() {
        throw new c_StreamWriteError().m_StreamWriteError_new(this);
    }

    public final void p_WriteAll(c_DataBuffer p_buffer, int p_offset, int p_count) {
        // Mirrors p_ReadAll. Short writes are retried from the advanced offset, and a write that
        // returns 0 or less throws c_StreamWriteError.
        while(p_count > 0) {
            int t_n = p_Write(p_buffer, p_offset, p_count);
            if(t_n <= 0) {
                p_WriteError();
            }
            p_offset = p_offset + t_n;
            p_count -= t_n;
        }
    }

    public final void p_WriteInt(int p_value) {
        m__tmp.PokeInt(0, p_value);
        p_WriteAll(m__tmp, 0, 4);
    }
}
