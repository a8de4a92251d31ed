// Stand-in for Minecraft's ItemStackRenderState: the item part of a render state (renderers keep it; nothing is drawn).
package net.minecraft.client.renderer.item;

public class ItemStackRenderState {
    private final java.util.List<Object> modelIdentity = new java.util.ArrayList<>();

    /** Empties the state before it is filled for another frame. */
    public void clear() {
        modelIdentity.clear();
    }

    public boolean isEmpty() {
        return modelIdentity.isEmpty();
    }

    /** Adds one element that identifies what is drawn (e.g. the item model id). */
    public void appendModelIdentityElement(Object element) {
        modelIdentity.add(element);
    }

    /** What identifies the drawn item: the appended elements, in order. */
    public Object getModelIdentity() {
        return java.util.List.copyOf(modelIdentity);
    }
}
