/*
 * Robolectric runs these Java bodies instead of libGDX's native Matrix4, BufferUtils and
 * Gdx2DPixmap methods named in GameTest's @Config. Matrices are float[16], column-major, element
 * (row, col) at row + col * 4; buffers are plain direct ByteBuffers and images are decoded by
 * javax.imageio, so no native memory is freed.
 */
package com.ixvilin.ii;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.imageio.ImageIO;

/**
 * Test stand-ins: Robolectric shadows, in plain Java, for the libGDX 0.9.9 native methods that the
 * game's path calls. libGDX 0.9.9 ships its native library for x86 only; with these the tests run
 * with no native library on Arm and x86 alike.
 */
public class NativeShadows {

	@Implements(Matrix4.class)
	public static class ShadowMatrix4 {

		/** a = a * b, both column-major. */
		@Implementation
		protected static void mul(float[] a, float[] b) {
			// The product goes to r first because a is still read for later terms while it is
			// built.
			float[] r = new float[16];
			for (int row = 0; row < 4; row++)
				for (int col = 0; col < 4; col++)
					for (int k = 0; k < 4; k++)
						r[row + col * 4] += a[row + k * 4] * b[k + col * 4];
			System.arraycopy(r, 0, a, 0, 16);
		}

		/** Inverts in place by Gauss-Jordan elimination; false for a singular matrix. */
		@Implementation
		protected static boolean inv(float[] m) {
			double[][] a = new double[4][8];
			for (int r = 0; r < 4; r++) {
				for (int c = 0; c < 4; c++)
					a[r][c] = m[r + c * 4];
				a[r][4 + r] = 1;
			}
			for (int c = 0; c < 4; c++) {
				int p = c;
				// Partial pivoting: the row with the largest magnitude in column c moves up,
				// avoiding division by a tiny pivot.
				for (int r = c + 1; r < 4; r++)
					if (Math.abs(a[r][c]) > Math.abs(a[p][c])) p = r;
				// No non-zero pivot left means singular; m is written only at the end, so it stays
				// untouched.
				if (a[p][c] == 0) return false;
				double[] t = a[c];
				a[c] = a[p];
				a[p] = t;
				double d = a[c][c];
				for (int k = 0; k < 8; k++)
					a[c][k] /= d;
				for (int r = 0; r < 4; r++) {
					double f = a[r][c];
					// Every other row, above and below, is cleared in column c, so no back
					// substitution is needed.
					if (r != c) for (int k = 0; k < 8; k++)
						a[r][k] -= f * a[c][k];
				}
			}
			for (int r = 0; r < 4; r++)
				for (int c = 0; c < 4; c++)
					m[r + c * 4] = (float) a[r][4 + c];
			return true;
		}

		@Implementation
		protected static void prj(float[] m, float[] v) {
			prj(m, v, 0, 1, 3);
		}

		/** Projects each vector (x, y, z, 1) through m, with the division by w. */
		@Implementation
		protected static void prj(float[] m, float[] v, int offset, int numVecs, int stride) {
			for (int i = offset; i < offset + numVecs * stride; i += stride) {
				float x = v[i], y = v[i + 1], z = v[i + 2];
				// m[3], m[7], m[11], m[15] form the bottom row; for an affine matrix (0, 0, 0, 1)
				// w is 1.
				float w = 1 / (m[3] * x + m[7] * y + m[11] * z + m[15]);
				v[i] = (m[0] * x + m[4] * y + m[8] * z + m[12]) * w;
				v[i + 1] = (m[1] * x + m[5] * y + m[9] * z + m[13]) * w;
				v[i + 2] = (m[2] * x + m[6] * y + m[10] * z + m[14]) * w;
			}
		}
	}

	@Implements(BufferUtils.class)
	public static class ShadowBufferUtils {

		@Implementation
		protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
			return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
		}

		@Implementation
		protected static void freeMemory(ByteBuffer buffer) {
		}

		/** Copies numFloats floats from src[offset] to the start of dst. */
		@Implementation
		protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
			// duplicate() and clear() give a view from 0 to capacity, leaving the caller's
			// position and limit alone.
			FloatBuffer floats = dst instanceof ByteBuffer
					? ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder()).clear().asFloatBuffer()
					: ((FloatBuffer) dst).duplicate().clear();
			floats.put(src, offset, numFloats);
		}
	}

	@Implements(Gdx2DPixmap.class)
	public static class ShadowGdx2DPixmap {

		/** Decodes the image with javax.imageio into RGBA8888 pixels. */
		@Implementation
		protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int format)
				throws IOException {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
			int width = image.getWidth(), height = image.getHeight();
			ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
			for (int y = 0; y < height; y++)
				for (int x = 0; x < width; x++) {
					int argb = image.getRGB(x, y);
					// getRGB packs ARGB; bytes go out R, G, B, A, so 0x80FF0000 becomes FF, 00,
					// 00, 80.
					pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
				}
			pixels.flip();
			// nativeData is read back as handle, width, height and format; free() ignores the
			// handle.
			nativeData[0] = 1;
			nativeData[1] = width;
			nativeData[2] = height;
			nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
			return pixels;
		}

		@Implementation
		protected static void free(long basePtr) {
		}

		@Implementation
		protected static void setBlend(int blend) {
		}

		@Implementation
		protected static void setScale(int scale) {
		}
	}
}
