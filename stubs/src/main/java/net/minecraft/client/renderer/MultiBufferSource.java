package net.minecraft.client.renderer;

import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Stand-in for Minecraft's MultiBufferSource: hands out a vertex consumer per render type. */
public interface MultiBufferSource {
    // getBuffer
    VertexConsumer m_6299_(RenderType type);

    /** Stand-in for Minecraft's MultiBufferSource.BufferSource: every render type asked for, and everything drawn into it, becomes a line of a list. */
    class BufferSource implements MultiBufferSource {
        private final List<String> lines;

        public BufferSource(List<String> lines) {
            this.lines = lines;
        }

        /**
         * Logs the render type and returns a new line recorder on each call. Minecraft's
         * BufferSource hands out a buffer per type and batches vertices until the batch ends.
         */
        @Override
        public VertexConsumer m_6299_(RenderType type) {
            lines.add("  " + type);
            return new Lines();
        }

        private class Lines implements VertexConsumer {
            private double x;
            private double y;
            private double z;
            private float u;
            private float v;

            @Override
            public VertexConsumer m_5483_(double x, double y, double z) {
                this.x = x;
                this.y = y;
                this.z = z;
                return this;
            }

            @Override
            public VertexConsumer m_6122_(int r, int g, int b, int a) {
                return this;
            }

            @Override
            public VertexConsumer m_7421_(float u, float v) {
                this.u = u;
                this.v = v;
                return this;
            }

            @Override
            public VertexConsumer m_86008_(int overlay) {
                return this;
            }

            @Override
            public VertexConsumer m_85969_(int light) {
                return this;
            }

            @Override
            public VertexConsumer m_5601_(float x, float y, float z) {
                return this;
            }

            @Override
            public void m_5752_() {
                draw(String.format("vertex (%.2f, %.2f, %.2f) uv (%.2f, %.2f)", x, y, z, u, v));
            }

            @Override
            public void draw(String what) {
                lines.add("    " + what);
            }
        }
    }
}
