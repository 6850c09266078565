/*
 * Holds four mutable properties (name, alias, file, value) with plain accessors, and builds its
 * text form in toString through private static helpers that each run a MethodHandle taken from a
 * CallSite created on first use. To create a site, bootstrap turns a char sequence into an owner
 * class, method name and descriptor, finds that method and adapts it to the helper's MethodType.
 * The nested Linkage class keeps each site, or the LinkageError raised while making it, in one
 * slot of an eleven-slot atomic array. Later calls reuse the stored site or rethrow the stored
 * error.
 */
package es.zensavia.a;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class Item {
	private String name;
	private String alias;
	private File file;
	private String value;
	
	public final String getName() {
		return name;
	}
	
	public final String getAlias() {
		return alias;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setAlias(String alias) {
		this.alias = alias;
	}
	
	public final File getFile() {
		return file;
	}

	public final void setFile(File file) {
		this.file = file;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	@Override
	public final String toString() {
		// The nested calls run innermost first. The StringBuilder result receives name, alias,
		// value and then the file text, each preceded by a b$c.n result. A closing '}' comes last,
		// and toStringValue turns the builder into the returned String.
		return toStringValue(appendChar(appendFile(appendLiteral3(appendValue(appendLiteral2(appendAlias(appendLiteral1(appendName(new StringBuilder(b$c.n("")), name), b$c.n("")), alias), b$c.n("")), value), b$c.n("")), fileToText(file)), '}'));
	}
	
	// Decodes the owner class, method name and descriptor packed into the data argument
	// (keyed by the name argument) and links a constant call site to that method.
	private static Object bootstrap(Object lookup, Object name, Object type, Object data) {
		char[] value = (char[]) null;
		int unusedFirst = 0;
		int unusedSecond = 0;
		Object unusedObject = null;
		// state becomes 2 at the start of the try, so the body runs once. On any exception,
		// continue re-tests the loop condition, leaves the loop and reaches the
		// BootstrapMethodError at the end.
		int state = 0;
		Exception failure = null;
		while (state == 0) {
		MethodHandle handle;
		try {
			state = 2;
			int h0 = 0;
			int h1 = 0;
			int h2 = 0;
			int h3 = 0;
			char[] key;
			int keyAttempt = 0;
			// The first pass casts name to char[]; if that cast fails, the catch lets the loop run
			// again, and keyAttempt, already non-zero, picks the String form.
			keyLoop: for (;;) {
			if (keyAttempt != 0) {
				key = ((String) name).toCharArray();
				break keyLoop;
			}
			try {
				keyAttempt = 2;
				key = (char[]) name;
				break keyLoop;
			} catch (Exception castFailure) {
				// retried with the String form
			}
			}
			// Packs the first eight key chars into four ints, odd char high and even char low; for
			// example, key[0]=0x0041 and key[1]=0x0042 give 0x00420041. A key shorter than eight
			// chars throws inside the try and ends in BootstrapMethodError.
			int[] keyWords = new int[4];
			keyWords[0] = key[1] << 16 | key[0];
			keyWords[1] = key[3] << 16 | key[2];
			keyWords[2] = key[5] << 16 | key[4];
			keyWords[3] = key[7] << 16 | key[6];
			int dataAttempt = 0;
			dataLoop: for (;;) {
			if (dataAttempt != 0) {
				value = ((String) data).toCharArray();
				break dataLoop;
			}
			try {
				dataAttempt += 2;
				// A char[] argument is not copied, so the decoding below overwrites the caller's
				// array in place.
				value = (char[]) data;
				break dataLoop;
			} catch (Exception castFailure) {
				// retried with the String form
			}
			}
			int length = value.length;
			for (int index = 0; index < length; ++index) {
				// Every eighth char, 48 rounds of wrapping int arithmetic remix h0 to h3 with the
				// key words. The h values start at zero and carry over from block to block, so
				// each block's mask depends on all earlier mixing.
				if (index % 8 == 0) {
					for (int round = 0; round <= 47; round++) {
						h1 += h0 + (h0 << 6 ^ h0 >> 8) + (keyWords[round%4] + round);
						h0 += h1 + (h1 << 6 ^ h1 >> 8) + (keyWords[round%4] + round);
						h3 += h2 + (h2 << 6 ^ h2 >> 8) + (keyWords[round%4] + round);
						h2 += h3 + (h3 << 6 ^ h3 >> 8) + (keyWords[round%4] + round);
					}
				}
				// Each char is XORed with 16 bits of one h value: the high half of h0 or h2 at
				// positions 0, 2, 4 and 6, and the low half of h1 or h3, cut off by the char cast,
				// at 1, 3, 5 and 7. XOR undoes itself, so the same steps both encode and decode.
				switch(index%8){
					case 0:
					value[index] = (char) (h0 >> 16 ^ value[index]);
					break;
					case 1:
					value[index] = (char) (h1 ^ value[index]);
					break;
					case 2:
					value[index] = (char) (h2 >> 16 ^ value[index]);
					break;
					case 3:
					value[index] = (char) (h3 ^ value[index]);
					break;
					case 4:
					value[index] = (char) (h0 >> 16 ^ value[index]);
					break;
					case 5:
					value[index] = (char) (h1 ^ value[index]);
					break;
					case 6:
					value[index] = (char) (h2 >> 16 ^ value[index]);
					break;
					case 7:
					value[index] = (char) (h3 ^ value[index]);
					break;
				}
			}
			// Decoded layout: value[1] is the owner name length n, owner chars start at 2, the
			// method name length m sits at n+2, the name starts at n+3, and the descriptor runs
			// from n+m+3 to the end. With n=5 and m=3, the name occupies 8 to 10 and the
			// descriptor starts at 11.
			Class<?> owner = Class.forName(new String(value, 2, value[1]));
			MethodHandle found;
			// value[0] is a marker: one fixed char selects a static lookup, and any other char
			// selects a virtual one.
			switch (value[0]) {
				case '¸':
					found = ((MethodHandles.Lookup) lookup).findStatic(owner, new String(value, value[1] + 3, value[value[1] + 2]), MethodType.fromMethodDescriptorString(new String(value, value[1] + value[value[1] + 2] + 3, value.length - (value[1] + value[value[1] + 2] + 3)), Item.class.getClassLoader()));
					break;
				default:
				found = ((MethodHandles.Lookup) lookup).findVirtual(owner, new String(value, value[1] + 3, value[value[1] + 2]), MethodType.fromMethodDescriptorString(new String(value, value[1] + value[value[1] + 2] + 3, value.length - (value[1] + value[value[1] + 2] + 3)), Item.class.getClassLoader()));
			}
			// Fits the found handle to the type the call site asks for, such as an Object
			// receiver. If it cannot be converted, the exception is caught like any other and
			// linking fails.
			handle = found.asType((MethodType) type);
		} catch (Exception caught) {
			failure = caught;
			continue;
		}
		return new ConstantCallSite(handle);
		}
		throw new BootstrapMethodError();
	}
	/**
	 * Uses slot 0 with type (Object)String; the first call bootstraps the site, and a LinkageError
	 * is stored so every later call rethrows it.
	 */
	private static String toStringValue(Object target) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Passes Item's own lookup, so the method search in bootstrap has Item's access
				// rights.
				linked = Linkage.keep(0, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the call's static types to match the site type exactly: Object
			// argument and String result. Changing the cast or the argument type would make the
			// call throw.
			return (String) (linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	/**
	 * Slot 1 caches the handle to a static method of Item with bootstrapType. Reflective failures
	 * are turned into the matching LinkageError by Linkage.failure before they are stored.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage<MethodHandle> linked = (Linkage<MethodHandle>) Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Item.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return linked.get();
	}
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[]{Object.class,Object.class,Object.class,Object.class});
	}
	private static MethodType stringType() {
		return MethodType.methodType(String.class, new Class<?>[]{Object.class});
	}
	/**
	 * Slot 2. The char argument stays primitive because the site type declares char, as
	 * invokeExact requires.
	 */
	private static StringBuilder appendChar(Object target, char argument) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", appendCharType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder) (linked.get()).getTarget().invokeExact(target, argument);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	private static MethodType appendCharType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class,char.class});
	}
	/**
	 * Slots 3 to 9 share appendObjectType, but each helper keeps its own slot, so each site is
	 * bootstrapped from its own arguments and stored apart from the others.
	 */
	private static StringBuilder appendFile(Object target, Object argument) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (StringBuilder) (linked.get()).getTarget().invokeExact(target, argument);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	private static MethodType appendObjectType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class,Object.class});
	}
	private static StringBuilder appendLiteral3(Object target, Object argument) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder) (linked.get()).getTarget().invokeExact(target, argument);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	private static StringBuilder appendValue(Object target, Object argument) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (StringBuilder) (linked.get()).getTarget().invokeExact(target, argument);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	private static StringBuilder appendLiteral2(Object target, Object argument) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (StringBuilder) (linked.get()).getTarget().invokeExact(target, argument);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	private static StringBuilder appendAlias(Object target, Object argument) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) (linked.get()).getTarget().invokeExact(target, argument);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	private static StringBuilder appendLiteral1(Object target, Object argument) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (StringBuilder) (linked.get()).getTarget().invokeExact(target, argument);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	private static StringBuilder appendName(Object target, Object argument) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (StringBuilder) (linked.get()).getTarget().invokeExact(target, argument);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	/**
	 * Slot 10, (Object)String; its result is the text form of file that toString passes to
	 * appendFile.
	 */
	private static String fileToText(Object target) {
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.<CallSite>site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(), ""), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (String) (linked.get()).getTarget().invokeExact(target);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	private static final class Linkage<V> {
		/**
		 * One slot per helper, indices 0 to 10; a null slot means that helper has not linked yet.
		 */
		static final AtomicReferenceArray<Linkage<?>> cells = new AtomicReferenceArray<Linkage<?>>(11);
		final V value;
		final LinkageError error;
		Linkage(V value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		@SuppressWarnings("unchecked")
		static <V> Linkage<V> keep(int index, V value, LinkageError error) {
			// compareAndSet lets only the first store win when threads race, and re-reading the
			// slot makes every caller return that same winner.
			cells.compareAndSet(index, null, new Linkage<V>(value, error));
			return (Linkage<V>) cells.get(index);
		}
		/**
		 * Rethrows the same stored error object on every call, so a failed link never retries.
		 */
		V get() {
			if (error != null) {
				throw error;
			}
			return value;
		}
		@SuppressWarnings({"cast","unchecked"})
		static CallSite site(MethodHandle bsm, Object... parts) {
			try {
				Object result = bsm.invokeWithArguments(parts);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				CallSite site = (CallSite) result;
				if (!site.getTarget().type().equals(parts[2])) {
					throw new WrongMethodTypeException();
				}
				return site;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		@SuppressWarnings({"boxing","cast","unchecked"})
		static Object constant(MethodHandle bsm, Object... parts) {
			try {
				MethodHandle bsmHandle = bsm;
				if (bsmHandle.type().parameterCount() < 2 || bsmHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				Object value = bsm.invokeWithArguments(parts);
				return MethodHandles.identity((Class<?>) parts[2]).invoke(value);
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		@SuppressWarnings("cast")
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError result = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				result = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				result = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				result = new NoSuchFieldError(e.getMessage());
			}
			result.<Throwable>initCause(e.getCause() == null ? e : e.getCause());
			return result;
		}
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
			throw (T) e;
		}
	}
}
