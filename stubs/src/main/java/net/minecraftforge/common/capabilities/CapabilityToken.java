// Stand-in for Forge 47 net.minecraftforge.common.capabilities.CapabilityToken: plain, only what moreblox calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Made as an anonymous subclass, {@code new CapabilityToken<Foo>(){}}, so that Foo can be read back. */
public abstract class CapabilityToken<T> {
	protected final String getType() {
		Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		if (type instanceof ParameterizedType p)
			type = p.getRawType();
		return type.getTypeName();
	}
}
