// Stand-in for Minecraft's MutableComponent: a component that takes siblings and formatting.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private final Set<ChatFormatting> formatting = EnumSet.noneOf(ChatFormatting.class);

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent withStyle(ChatFormatting... formats) {
		formatting.addAll(Arrays.asList(formats));
		return this;
	}

	public String getOwnText() {
		return text;
	}

	public String getKey() {
		return key;
	}

	public Object[] getArgs() {
		return args.clone();
	}

	public Set<ChatFormatting> getFormatting() {
		return Collections.unmodifiableSet(formatting);
	}

	@Override
	public List<Component> getSiblings() {
		return Collections.unmodifiableList(siblings);
	}

	@Override
	public String getString() {
		// A translatable component gives back its bare key here, with no language lookup and no
		// arguments filled in; Minecraft resolves the key through the loaded language and inserts
		// the arguments.
		StringBuilder sb = new StringBuilder(key != null ? key : text);
		siblings.forEach(s -> sb.append(s.getString()));
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent c && java.util.Objects.equals(text, c.text) && java.util.Objects.equals(key, c.key)
				&& Arrays.equals(args, c.args) && siblings.equals(c.siblings) && formatting.equals(c.formatting);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(text, key, siblings);
	}

	@Override
	public String toString() {
		return key != null ? "translation{key='" + key + "', args=" + Arrays.toString(args) + ", siblings=" + siblings + "}"
				: "literal{" + text + ", siblings=" + siblings + "}";
	}
}
