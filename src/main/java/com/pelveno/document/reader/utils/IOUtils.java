package com.pelveno.document.reader.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public final class IOUtils{

    /**
     * Chunk size of the reads and copies here: at most 4096 bytes per call.
     */
    private static final int BUFFER_SIZE = 1024 * 4;

    private IOUtils(){}

    /**
     * Get the content of an InputStream as a byte[].
     * This method buffers the input internally, so there is no need to use a
     * BufferedInputStream.
     * @param input the InputStream to read from
     * @return the requested byte array
     * @throws NullPointerException if the input is null
     * @throws IOException          if an I/O error occurs
     */

    public static byte[] toByteArray(InputStream input) throws IOException{
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int n = 0;
        // Reads until the stream reports end (-1); a read of 0 bytes writes nothing and the loop
        // continues.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * Get the contents of a ByteBuffer as a byte[].
     * If the ByteBuffer is backed by a byte[] then a reference is returned,
     * otherwise the array is constructed from the ByteBuffer contents.
     * @param raster ByteBuffer the ByteBuffer to read from
     * @param length the length of requested data
     * @return the requested byte array
     */
    public static byte[] toByteArray(ByteBuffer raster, int length){
        byte[] data;
        // When the array sits at offset 0, that whole backing array is returned as is: length is
        // not applied and the buffer's position does not move.
        if(raster.hasArray() && raster.arrayOffset() == 0){
            data = raster.array();
        }else{
            // Otherwise exactly length bytes are copied from the current position, which advances;
            // ByteBuffer.get throws BufferUnderflowException if fewer remain.
            data = new byte[length];
            raster.get(data);
        }
        return data;
    }

    /**
     * Read bytes from an input stream into a buffer.
     * The buffer is filled unless the end of the input stream
     * is reached first.
     *
     * @param in     the input stream from which to read the data
     * @param buffer the buffer into which to read the data. The buffer will be
     *               filled completely unless end of input (EOF) reached first.
     * @return the total number of bytes read into the buffer, or -1 if there
     * was no more data because the end of the stream had been reached.
     * @throws IOException on error while reading the stream
     * @see #readFully(InputStream, byte[], int, int)
     */
    public static int readFully(InputStream in, byte[] buffer) throws IOException{
        return readFully(in, buffer, 0, buffer.length);
    }

    /**
     * Read bytes from an input stream into a buffer.
     * <p>
     * The buffer is filled unless the end of the input stream
     * is reached first.
     *
     * @param in     the input stream from which to read the data
     * @param buffer the buffer into which to read the data. The buffer will be
     *               filled completely unless end of input (EOF) reached first.
     * @param off    the start offset in the buffer
     * @param len    the maximum number of bytes to read
     * @return the total number of bytes read into the buffer, or -1 if there
     * was no more data because the end of the stream had been reached.
     * @throws IOException on error while reading the stream
     */
    public static int readFully(final InputStream in,
                                final byte[] buffer, int off, int len) throws IOException{

        int count = 0;
        do{
            // Each pass asks only for what is still missing, e.g. len 10 and a first read of 4
            // makes the next call read up to 6 bytes at off + 4.
            int read = in.read(buffer, off + count, len - count);
            if(read < 0){
                // End of stream before any byte gives -1; after a partial read it gives the
                // partial count. With len 0 the single read returns 0 and the method returns 0.
                return count == 0 ? -1 : count;
            }
            count += read;
        }while(count != len);
        return count;
    }

    /**
     * Reads until the buffer has no room left (position reaches capacity) or end of channel. count
     * covers only bytes read in this call, e.g. capacity 8 filled by reads of 3 and 5 returns 8.
     */
    public static int readFully(ReadableByteChannel channel, ByteBuffer byteBuffer) throws IOException{
        int count = 0;
        do{
            int read = channel.read(byteBuffer);
            if(read < 0){
                return count == 0 ? -1 : count;
            }
            count += read;
        }while(count != byteBuffer.capacity() && byteBuffer.position() != byteBuffer.capacity());
        return count;
    }

    /**
     * Copies contents of one stream into the other
     *
     * @param input  the input stream to read from
     * @param output the output stream to write to
     * @throws IOException if an I/O error occurs
     */
    public static void copy(InputStream input, OutputStream output) throws IOException{
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = input.read(buffer)) != -1) {
            // Zero-length reads are skipped rather than written.
            if (read > 0) {
                output.write(buffer, 0, read);
            }
        }
    }

    /**
     * Copies everything from is to os through 4096-byte buffers and returns the byte total as an
     * int. Both streams are closed afterwards, on success or failure, and close errors are only
     * logged.
     */
    public static int copyAndClose(InputStream is, OutputStream os) throws Exception, IOException{
        int count = 0;
        int n, buffer_size = BUFFER_SIZE;
        byte[] bytes = new byte[buffer_size];
        BufferedInputStream bis = new BufferedInputStream(is, buffer_size);
        BufferedOutputStream bos = new BufferedOutputStream(os, buffer_size);
        try{
            while ((n = bis.read(bytes, 0, buffer_size)) != -1){
                // writing the chunk to the output stream
                bos.write(bytes, 0, n);
                count += n;
            }
            // Flushed before returning so bytes still held in the buffer reach os.
            bos.flush();
            return count;
        }finally{
            try{
                bos.close();
            }catch (IOException e){
                Log.e(e.getMessage(), e.toString());
            }
            try{
                bis.close();
            }catch (IOException e){
                Log.e(e.getMessage(), e.toString());
            }
        }
    }
    /**
     * CRC-32 over the whole array; the result uses only the low 32 bits of the long.
     */
    public static long calculateChecksum(byte[] data) {
        Checksum crc32 = new CRC32();
        crc32.update(data, 0, data.length);

        return crc32.getValue();
    }
    /**
     * Any Exception from close is swallowed, including the NullPointerException from a null
     * closeable.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            closeable.close();
        } catch (final Exception ioe) {
            // ignore
        }
    }
}
