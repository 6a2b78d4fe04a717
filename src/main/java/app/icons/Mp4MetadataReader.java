/*
 * Walks a big-endian table of 16-byte records to find one tag. It then scans a list of 12-byte
 * entries at that record's offset for either of two tags and returns a k2.b_2 pointing into the
 * matching block. It reads through a duplicate, so the caller's buffer position and byte order
 * stay as they were. Each failed lookup throws IOException.
 */
package app.icons;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class Mp4MetadataReader {
    public static k2.b_2 readMetadata(MappedByteBuffer fileBuffer) throws IOException {
        ByteBuffer metadataBuffer = fileBuffer.duplicate();
        metadataBuffer.order(ByteOrder.BIG_ENDIAN);
        metadataBuffer.position(metadataBuffer.position() + 4);
        int chunkCount = metadataBuffer.getShort() & 65535;
        // A count of 100 is still accepted; 101 or more is rejected before any record is read.
        if (chunkCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        metadataBuffer.position(metadataBuffer.position() + 6);
        long chunkOffset = -1;
        int i = 0;
        while (true) {
            if (i >= chunkCount) {
                break;
            }
            int chunkType = metadataBuffer.getInt();
            metadataBuffer.position(metadataBuffer.position() + 4);
            // Masking makes the offset unsigned, so it can never equal the -1 sentinel checked
            // below.
            long offset = ((long) metadataBuffer.getInt()) & 4294967295L;
            metadataBuffer.position(metadataBuffer.position() + 4);
            if (1835365473 == chunkType) {
                chunkOffset = offset;
                break;
            }
            i++;
        }
        if (chunkOffset == -1) {
            throw new IOException("Cannot read metadata.");
        }
        // Offsets are used as absolute buffer indexes. With the 12 header bytes and a match in the
        // first record, position is 28, so an offset of 200 moves forward 172.
        int bytesToMoveForward = (int) (chunkOffset - ((long) metadataBuffer.position()));
        metadataBuffer.position(metadataBuffer.position() + bytesToMoveForward);
        metadataBuffer.position(metadataBuffer.position() + 12);
        long entryCount = ((long) metadataBuffer.getInt()) & 4294967295L;
        int j = 0;
        while (true) {
            if (((long) j) < entryCount) {
                int chunkType2 = metadataBuffer.getInt();
                long offset2 = ((long) metadataBuffer.getInt()) & 4294967295L;
                metadataBuffer.getInt();
                if (1164798569 != chunkType2 && 1701669481 != chunkType2) {
                    j++;
                } else {
                    // Entry offsets are relative to the record's offset: an entry offset of 40
                    // with a record offset of 200 lands at 240.
                    metadataBuffer.position((int) (offset2 + chunkOffset));
                    k2.b_2 metadataResult = new k2.b_2();
                    ByteBuffer dataBuffer = metadataBuffer;
                    // dataBuffer is metadataBuffer itself, so this switches the duplicate to
                    // little-endian, and the absolute reads below leave position alone. An int of
                    // 12 at 240 gives L 252, an int of 8 at 252 gives M 244, and N is the short at
                    // 244.
                    dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int position = dataBuffer.position();
                    int offset3 = dataBuffer.getInt(position);
                    int nextChunkOffset = position + offset3;
                    metadataResult.O = dataBuffer;
                    metadataResult.L = nextChunkOffset;
                    int pos = nextChunkOffset - ByteBuffer.class.cast(metadataResult.O).getInt(nextChunkOffset);
                    k2.b_2 result = metadataResult;
                    result.M = pos;
                    ByteBuffer bb = ByteBuffer.class.cast(result.O);
                    result.N = bb.getShort(result.M);
                    return metadataResult;
                }
            } else {
                throw new IOException("Cannot read metadata.");
            }
        }
    }
}
