/*
 * Encodes a series of bitmaps as a "video/avc" stream with MediaCodec and writes it through a
 * MediaMuxer to the inherited outputName. onStart must run first: it creates and starts the
 * encoder, picks a color format the codec supports, and opens the muxer. Each encodeFrame converts
 * one bitmap's ARGB pixels to a 4:2:0 YUV layout matching that color format and queues it. It then
 * drains output until the count of drained buffers reaches the count of frames. onFinish drains
 * once more and releases the codec and muxer, and the running flag gates both encodeFrame and
 * onFinish.
 */
package com.telviren.idg.sdk;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.telviren.idg.sdk.utils.SDKEnum;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Triển khai cụ thể của encoder video.
 * Class này xử lý việc mã hóa các frame hình ảnh thành video sử dụng MediaCodec API 
 * và lưu kết quả vào định dạng MP4 sử dụng MediaMuxer.
 * 
 * Chức năng chính:
 * - Chuyển đổi bitmap thành frame YUV phù hợp với MediaCodec
 * - Mã hóa frame sử dụng MediaCodec
 * - Đóng gói video thành định dạng MP4 với MediaMuxer
 * 
 * Ràng buộc:
 * - Sử dụng H.264 để mã hóa
 * - Tự chọn định dạng màu phù hợp
 * 
 * @see BitmapQueueEncoder
 * @see MediaCodec
 * @see MediaMuxer
 */
public class VideoRecorderImpl extends BitmapQueueEncoder {
    /**
     * Counts encodeFrame calls since onStart and also sets each frame's presentation time.
     */
    public int frameCount;
    public MediaCodec.BufferInfo bufferInfo;
    public MediaCodec codec;
    /**
     * Track returned by muxer.addTrack when the encoder reports its output format; every sample is
     * written to it.
     */
    public int trackIndex;
    /**
     * Samples are written only after this is true. Buffers drained earlier are released unwritten
     * but still counted.
     */
    public boolean muxerStarted = false;
    public MediaMuxer muxer;
    public boolean running = false;
    /**
     * Counts output-format events; the muxer is started only on the first one.
     */
    public int formatCount = 0;
    /**
     * Starts at 21 and is replaced by selectColorFormat in onStart. encodeFrame picks its YUV
     * layout from this value, so both must agree with how the codec was configured.
     */
    public int colorFormat = 21;
    /**
     * Output buffers drained so far. encodeFrame keeps draining until this catches up with
     * frameCount.
     */
    public int encodedCount2;

    @Override
    public void encodeFrame(Bitmap bitmap) {
        // Frames arriving before onStart or after onFinish are dropped without touching
        // frameCount.
        if(!running) {
            return;
        }

        // Waits up to 10 ms for a free input buffer; the timeout is in microseconds. A negative
        // index skips conversion and queueing for this bitmap.
        int inputIndex = this.codec.dequeueInputBuffer(10000L);
        if(inputIndex >= 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int pixelCount = width * height;
            int[] argb = new int[pixelCount];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            // Y takes one byte per pixel, and U and V each take a quarter of that. A 4x2 frame
            // therefore needs 8 + 2 + 2 = 12 bytes.
            int yuvSize = pixelCount * 3 / 2;
            byte[] yuv = new byte[yuvSize];
            int format = this.colorFormat;
            boolean semiPlanar;
            // Formats 39, 2130706688 and 21 use the interleaved layout, and 19 and 20 the planar
            // one. Any other value throws here, including the 0 that selectColorFormat returns
            // when nothing matches.
            if(format != 39 && format != 2130706688) {
                switch(format) {
                    case 19:
                    case 20:
                        semiPlanar = false;
                        break;
                    case 21:
                        semiPlanar = true;
                        break;
                    default:
                        throw new RuntimeException(InlineHelpers.concat("unknown format ", format));
                }
            } else {
                semiPlanar = true;
            }

            // Vị trí ghi U (và V xen kẽ), bắt đầu ngay sau mặt phẳng Y
            int uIndex = pixelCount;
            // Interleaved layout: after the Y plane, U and V bytes alternate. In a 4x2 frame,
            // chroma is taken at row 0, pixels 0 and 2, and fills indices 8, 9 and then 10, 11.
            if(semiPlanar) {
                int yIndex = 0;
                int pixel = 0;
                for(int row = 0; row < height; row++) {
                    int col = 0;
                    while(col < width) {
                        int color = argb[pixel];
                        int r = (0xff0000 & color) >> 16;
                        int g = (0xff00 & color) >> 8;
                        int b = 0xff & color;
                        // These weights add no offset to Y. The planar branch below uses different
                        // weights and adds 16 to Y.
                        int y = InlineHelpers.mulAdd(b, 29, g * 150 + r * 77, 128) >> 8;
                        int u = (InlineHelpers.mulAdd(b, 127, r * -43 - g * 84, 128) >> 8) + 128;
                        // Because + binds tighter than >>, the rounding 128 is added before the
                        // shift. For pure red (255,0,0), v = (32385 + 128 >> 8) + 128 = 127 + 128
                        // = 255, the top of the range.
                        int v = (r * 127 - g * 106 - b * 21 + 128 >> 8) + 128;
                        int nextYIndex = yIndex + 1;
                        // Each component is clamped to 0..255 before the narrowing cast to byte.
                        if(y < 0) {
                            y = 0;
                        } else if(y > 255) {
                            y = 255;
                        }
                        yuv[yIndex] = (byte) y;
                        // Chroma is sampled only on even rows where the running pixel index is
                        // even. With an even width this picks even columns, giving one U,V pair
                        // for each 2x2 block.
                        if(row % 2 == 0 && pixel % 2 == 0) {
                            int vIndex = uIndex + 1;
                            if(u < 0) {
                                u = 0;
                            } else if(u > 255) {
                                u = 255;
                            }
                            yuv[uIndex] = (byte) u;
                            // uIndex skips two places, past the V byte just written.
                            uIndex = vIndex + 1;
                            if(v < 0) {
                                v = 0;
                            } else if(v > 255) {
                                v = 255;
                            }
                            yuv[vIndex] = (byte) v;
                        }
                        pixel++;
                        col++;
                        yIndex = nextYIndex;
                    }
                }
            } else {
                // Dạng planar: mặt phẳng V nằm sau mặt phẳng U
                int vIndex = (yuvSize - pixelCount) / 2 + pixelCount;
                System.out.println(yuvSize + " " + pixelCount);
                int yIndex = 0;
                int pixel = 0;
                for(int row = 0; row < height; row++) {
                    int col = 0;
                    while(col < width) {
                        int color = argb[pixel];
                        int r = (0xff0000 & color) >> 16;
                        int g = (0xff00 & color) >> 8;
                        int b = (color & 0xff) >> 0;
                        int y = (InlineHelpers.mulAdd(b, 25, g * 129 + r * 66, 128) >> 8) + 16;
                        int u = (InlineHelpers.mulAdd(b, 112, r * -38 - g * 74, 128) >> 8) + 128;
                        // Same precedence as above. For pure red, v = (28560 + 128 >> 8) + 128 =
                        // 112 + 128 = 240.
                        int v = (r * 112 - g * 94 - b * 18 + 128 >> 8) + 128;
                        int nextYIndex = yIndex + 1;
                        if(y < 0) {
                            y = 0;
                        } else if(y > 255) {
                            y = 255;
                        }
                        yuv[yIndex] = (byte) y;
                        // U bytes run on from pixelCount, and V bytes from the start of the last
                        // quarter. For a 4x2 frame, U goes to 8, 9 and V to 10, 11.
                        if(row % 2 == 0 && pixel % 2 == 0) {
                            int nextUIndex = uIndex + 1;
                            if(u < 0) {
                                u = 0;
                            } else if(u > 255) {
                                u = 255;
                            }
                            yuv[uIndex] = (byte) u;
                            int nextVIndex = vIndex + 1;
                            if(v < 0) {
                                v = 0;
                            } else if(v > 255) {
                                v = 255;
                            }
                            yuv[vIndex] = (byte) v;
                            vIndex = nextVIndex;
                            uIndex = nextUIndex;
                        }
                        pixel++;
                        col++;
                        yIndex = nextYIndex;
                    }
                }
            }

            // The bitmap goes to recycleLater only once its pixels have been copied into argb and
            // converted.
            BitmapUtils.recycleLater(bitmap);
            ByteBuffer inputBuffer = this.codec.getInputBuffer(inputIndex);
            ((Buffer) inputBuffer).clear();
            inputBuffer.put(yuv);
            // The presentation time in microseconds is frameCount * 1000000 / 20, so frames are 50
            // ms apart: frame 0 at 0, frame 3 at 150000. The 1000000L literal makes the product a
            // long.
            this.codec.queueInputBuffer(inputIndex, 0, yuvSize, this.frameCount * 1000000L / 20L, 0);
        }

        ++this.frameCount;
        // Chờ encoder xuất hết các frame đã đưa vào
        while(this.frameCount > this.encodedCount2) {
            // Each drainEncoder call waits up to 10 ms and adds to encodedCount2 only when it
            // releases an output buffer. Format-change results and empty polls therefore repeat
            // the loop.
            this.drainEncoder();
        }

    }

    @Override
    public void onStart() {
        // Both counters restart at 0, so the drain loop compares counts for this recording only.
        this.running = true;
        this.frameCount = 0;
        this.encodedCount2 = 0;
        // Width and height come from the inherited encodedCount and pendingCount fields.
        int width = this.encodedCount;
        int height = this.pendingCount;
        try {
            this.bufferInfo = new MediaCodec.BufferInfo();
            this.codec = MediaCodec.createEncoderByType("video/avc");
            String mime = "video/avc";
            MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
            // High resolution mode gets a bitrate of 960000, and any other mode gets 690000.
            if(com.telviren.idg.sdk.utils.SdkConfig.resolutionMode == SDKEnum.ModeResolutionVideo.HIGH.getValue()) {
                format.setInteger("bitrate", 960000);
            } else {
                format.setInteger("bitrate", 690000);
            }

            // Declares 30 frames per second and a key frame every 5 seconds.
            format.setInteger("frame-rate", 30);
            format.setInteger("i-frame-interval", 5);
            // The chosen format is stored so that encodeFrame converts to the same layout the
            // codec was configured with.
            this.colorFormat = selectColorFormat(codec.getCodecInfo(), mime);
            format.setInteger("color-format", this.colorFormat);
            codec.configure(format, null, null, 1);
            codec.start();
            // The muxer is opened here but started in drainEncoder, once the encoder reports its
            // output format, because addTrack needs that format.
            this.muxer = new MediaMuxer(this.outputName, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first of the codec's advertised color formats for mimeType that is 39,
     * 2130706688, 19, 20 or 21, keeping the codec's order. If none matches, it returns 0.
     */
    public static int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        int index = 0;

        while(true) {
            int[] colorFormats = capabilities.colorFormats;
            if(index >= colorFormats.length) {
                break;
            }

            int candidate = colorFormats[index];
            boolean recognized;
            if(candidate != 39 && candidate != 2130706688) {
                switch(candidate) {
                    case 19:
                    case 20:
                    case 21:
                        recognized = true;
                        break;
                    default:
                        recognized = false;
                        break;
                }
            } else {
                recognized = true;
            }
            if(recognized) {
                return candidate;
            }

            index++;
        }

        Logger2.builder("couldn't find a good color format for ").append(codecInfo.getName()).append(" / ").append(mimeType);
        return 0;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onFinish() {
        // Returns at once when onStart never ran or onFinish has already run.
        if(!running) {
            return;
        }

        // One last drain pass, waiting at most 10 ms, before shutdown.
        drainEncoder();
        // The codec and muxer are stopped and released only when at least one frame was submitted.
        // With zero frames, only running is cleared.
        if(this.frameCount > 0) {
            Logger2.builder("Total frame count = ").append(this.frameCount);

            if(this.codec != null) {
                this.codec.stop();
                this.codec.release();
                this.codec = null;
            }

            if(this.muxer != null) {
                this.muxer.stop();
                this.muxer.release();
                this.muxer = null;
            }
        }
        this.running = false;
    }

    /**
     * Polls the encoder once, for up to 10 ms, and handles a single result. Index -2 adds the
     * output format as the muxer track and starts the muxer on the first such event. Index -1 does
     * nothing. Any other index is an output buffer, which is written if the muxer has started and
     * is then released.
     */
    public final void drainEncoder() {
        int outputIndex = this.codec.dequeueOutputBuffer(this.bufferInfo, 10000L);
        long presentationTimeUs = this.bufferInfo.presentationTimeUs;
        if(outputIndex == -2) {
            MediaFormat outputFormat = this.codec.getOutputFormat();
            Objects.toString(outputFormat);
            this.trackIndex = this.muxer.addTrack(outputFormat);
            ++this.formatCount;
            if(this.formatCount == 1) {
                this.muxer.start();
                this.muxerStarted = true;
            }
        } else if(outputIndex != -1) {
            ByteBuffer outputBuffer = this.codec.getOutputBuffer(outputIndex);
            if(outputBuffer != null) {
                ((Buffer) outputBuffer).position(this.bufferInfo.offset);
                ((Buffer) outputBuffer).limit(this.bufferInfo.offset + this.bufferInfo.size);
                // Position and limit were just narrowed to bufferInfo's offset and size, so
                // writeSampleData sees only this sample's bytes.
                if(this.muxerStarted) {
                    this.muxer.writeSampleData(this.trackIndex, outputBuffer, this.bufferInfo);
                }

                // Releasing without rendering hands the buffer back to the codec. The count that
                // follows is what encodeFrame's wait loop compares with frameCount.
                this.codec.releaseOutputBuffer(outputIndex, false);
                ++this.encodedCount2;
            }
        }
    }
}
