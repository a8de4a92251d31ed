// Stand-in for Minecraft's ItemStackRenderState: the item part of a render state (renderers keep it; nothing is drawn).
package net.minecraft.client.renderer.item;

public class ItemStackRenderState {
	private final java.util.List<Object> modelIdentity = new java.util.ArrayList<>();

	public void clear() {
		modelIdentity.clear();
	}

	public boolean isEmpty() {
		return modelIdentity.isEmpty();
	}

	public void appendModelIdentityElement(Object element) {
		modelIdentity.add(element);
	}

	public Object getModelIdentity() {
		return java.util.List.copyOf(modelIdentity);
	}
}
