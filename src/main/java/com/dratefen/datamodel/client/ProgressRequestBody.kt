package com.dratefen.datamodel.client

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps a request body and reports upload progress: listener(max, current, done) after each
 * chunk written, with the total length and the bytes written so far.
 */
class ProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: (max: Long, current: Long, done: Boolean) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // May be -1 when the length is unknown; then done is never true.
        val max = contentLength()
        // A new counter for each writeTo, so a repeated write counts again from 0.
        val countingSink = object : ForwardingSink(sink) {
            var current = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // Counts bytes as they leave the buffer, so progress comes in chunks, not per
                // delegate write.
                current += byteCount
                listener(max, current, current == max)
            }
        }
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        // Without this flush the last partial chunk stays buffered, and the call with done = true
        // may never come.
        bufferedSink.flush()
    }
}
