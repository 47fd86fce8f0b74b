package net.minecraft.client.renderer;

/** Stand-in for Minecraft's RenderBuffers: the client's shared buffer source (records into the entity render record). */
public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource;

    public RenderBuffers(MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    // bufferSource
    public MultiBufferSource.BufferSource m_110104_() {
        return bufferSource;
    }
}
