/*
 * Uploads one file to a JAX-WS upload service. Each attempt makes three kinds of port calls:
 * registerFile, then appendChunk repeatedly from the position that getFileLastPosition reports,
 * then markAsCompleted. The bytes come either from a caller-supplied array or from a file in a
 * data directory; that file is deleted only after every chunk is sent and its stream is closed.
 * createService builds a fresh port per attempt and, when a login is set, fills its request
 * context and headers from the instance fields and the settings map. Most library calls go through
 * small static helpers that link a call site on first use and cache it in a fixed slot of
 * Linkage.cells.
 */
package es.zensavia.a;

import es.zensavia.transport.util.i;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.math.BigInteger;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.xml.ws.BindingProvider;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.fendelia.services.dataexchange._2014._03.IUploadService;
import ru.fendelia.services.dataexchange._2014._03.IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage;
import ru.fendelia.services.dataexchange._2014._03.IUploadServiceAppendChunkSqlExceptionFaultFaultMessage;
import ru.fendelia.services.dataexchange._2014._03.IUploadServiceGetFileLastPositionArgumentNullExceptionFaultFaultMessage;
import ru.fendelia.services.dataexchange._2014._03.IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage;
import ru.fendelia.services.dataexchange._2014._03.UploadService;

import sun.security.pkcs11.wrapper.PKCS11Exception;

/**
 * Configuration lives in plain mutable fields that every attempt reads through createService and
 * the append loops, so the setters must run before upload; nothing here is synchronized.
 */
public class FendeliaUploader {
	private static final Logger LOG = LoggerFactory.getLogger(FendeliaUploader.class);

	/**
	 * Only when this is non-null does createService touch the request context at all; null leaves
	 * the port with its defaults and no extra headers.
	 */
	private String login;

	/**
	 * When non-null, createService throws IOException if its a() returns false; null skips that
	 * check entirely.
	 */
	private a gate;

	/**
	 * Defaults to the directory commons-io reports as the system temp directory and is exposed
	 * only through setTempDir and getTempDir.
	 */
	private File tempDir = FileUtils.getTempDirectory();

	/**
	 * Number of bytes per appendChunk call in both append loops; it must be positive for the loop
	 * counters to move toward totalSize.
	 */
	private int chunkSize = 16381;

	/**
	 * Added as a request header only when non-empty and only when a login is set.
	 */
	private String tag;

	/**
	 * Gates the header built from a settings entry; with the flag off that entry is ignored even
	 * when present.
	 */
	private boolean sendFlag;

	/**
	 * When non-null it is written into the caller's settings map at the start of every attempt, so
	 * that map must be mutable.
	 */
	private String token;

	/**
	 * Gates a second settings-derived header, which is also logged at debug level.
	 */
	private boolean debugFlag;

	public final void setGate(final a gate) {
		this.gate = gate;
	}

	public final void setTempDir(final File dir) {
		this.tempDir = dir;
	}

	public final File getTempDir() {
		return tempDir;
	}

	public final void setChunkSize(final int chunkSize) {
		this.chunkSize = chunkSize;
	}

	public final void setTag(final String value) {
		this.tag = value;
	}

	public final void setSendFlag(final boolean value) {
		this.sendFlag = value;
	}

	public final void setToken(final String token) {
		this.token = token;
	}

	public final void setDebugFlag(final boolean debug) {
		this.debugFlag = debug;
	}

	public final void setLogin(final String login) {
		this.login = login;
	}

	/**
	 * Runs at most two passes: a second pass happens only when allowRetry is true and the first
	 * failure passes the PKCS11Exception test. Each pass builds a new port and calls registerFile
	 * again, and the resume offset is then read for the id that call returns. A normal return
	 * means markAsCompleted succeeded. Any other Exception is wrapped in IOException, while Errors
	 * escape the catch unchanged.
	 */
	private void uploadWithRetry(final String fileName, final String postMethod, final byte[] fileData,
			final Map<String, String> settings, boolean allowRetry) throws IOException {
		while (true) {
			i status = i.a();
			// The key is recomputed on each pass and is shared by the success branch and the
			// failure branch below, so both of them address the same entry.
			final String statusKey = concat2(b$b
					.R(""), b$b.R(""));

			try {
				// The token is stored before createService reads the settings; on the second pass
				// the same value is put again, so the map ends up in the same state.
				if (token != null) {
					settings.put(b$b
							.R(""), token);
				}

				LOG.info(
						b$b.R(""),
						fileName, postMethod);
				// A new port per pass means a retry also re-applies the gate check, the request
				// context and the headers.
				final IUploadService port = this.createService(settings);
				// The first argument starts as a new StringBuilder that passes through appendValue
				// with fileName, then appendSuffix, then builderText; fileName and postMethod are
				// also passed as they are.
				final String fileId = port
						.registerFile(
								builderText(appendSuffix(
										appendValue(new StringBuilder(), fileName), b$b.R(""))),
						fileName, postMethod);
				LOG.debug(
						b$b.R(""),
						fileId, fileName);
				// Any non-null array, even an empty one, takes the in-memory path; null means the
				// bytes are read from the file named fileName in the data directory.
				if (fileData != null) {
					this.appendBytes(fileId, port, fileData);
				} else {
					this.appendFile(fileId, port, fileName);
				}

				// Reached only after every chunk has been appended; a failure earlier leaves the
				// registered file without this call.
				port.markAsCompleted(fileId);
				LOG.debug(
						b$b.R(""),
						fileId);
				// Paired with the catch block: there a(true) is called when b() is false, and here
				// a(false) is called when b() is true, both followed by b(statusKey).
				if (status.b()) {
					status.a(false);
					status.b(statusKey);
				}

				return;
			} catch (final Exception ex) {
				LOG.error(b$b.R(""),
						ex);
				// The caught exception goes through es.zensavia.transport.a.a, and only that
				// result, not ex itself, is tested against PKCS11Exception.
				final Throwable cause = es.zensavia.transport.a.a(ex);
				// Once allowRetry is false every failure ends here, which bounds the loop at two
				// passes.
				if (!allowRetry || !(cause instanceof PKCS11Exception)) {
					throw new IOException(ex);
				}

				// a PKCS#11 failure gets exactly one more attempt
				if (!status.b()) {
					status.a(true);
					// errorText turns the caught exception into the String handed to the status
					// object.
					status.a(errorText(ex));
					status.b(statusKey);
				}

				LOG.warn(
						b$b.R(""));
				// This runs before the second pass; if it throws, that exception leaves the method
				// from inside the catch block without the IOException wrapping.
				es.zensavia.transport.e.b.a().d();
				LOG.info(b$b
						.R(""));
				// Clearing the flag sends the next failure into the throw branch above.
				allowRetry = false;
			}
		}
	}

	/**
	 * Always starts with the retry allowed. fileData may be null, in which case fileName must name
	 * a file in the data directory; settings is read by createService and is modified when a token
	 * is set.
	 */
	public final void upload(final String fileName, final String postMethod, final byte[] fileData,
			final Map<String, String> settings) throws IOException {
		this.uploadWithRetry(fileName, postMethod, fileData, settings, true);
	}

	/**
	 * Resumes an in-memory upload at the offset the server reports for fileId and sends the rest
	 * in steps of chunkSize. With 40000 bytes, chunkSize 16381 and a reported offset of 0, start
	 * takes the values 0, 16381 and 32762, so appendChunk runs three times; with a reported offset
	 * of 16381 only the last two run.
	 */
	private void appendBytes(final String fileId, final IUploadService port, final byte[] data)
			throws IOException, IUploadServiceGetFileLastPositionArgumentNullExceptionFaultFaultMessage,
			IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage,
			IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage,
			IUploadServiceAppendChunkSqlExceptionFaultFaultMessage {
		final int totalSize = data.length;
		final BigInteger lastPosition = port.getFileLastPosition(fileId);
		LOG.debug(b$c.n(""),
				fileId, boxLength(totalSize), lastPosition);
		// The BigInteger offset is turned into an int by lastPositionAsInt; from here on, only the
		// loop condition stops a start at or past totalSize from sending anything.
		int start = lastPositionAsInt(lastPosition);
		// An offset past the end is only logged; the loop then runs zero times and the caller
		// still goes on to markAsCompleted.
		if (start > totalSize) {
			LOG.debug(b$c.n(""),
					lastPosition, boxLimit(totalSize));
		}

		for (; start < totalSize; start += this.chunkSize) {
			// minOf receives the chunk's nominal end and totalSize, and its result sets where this
			// chunk stops.
			final int end = minOf(start + this.chunkSize, totalSize);
			final int size = end - start;
			// Each chunk gets its own array of end minus start bytes, filled by copyBytes from the
			// source array at start.
			byte[] chunk = new byte[size];
			copyBytes(data, start, chunk, 0, size);
			// start and end are ints that widen to long for offsetBig and endBig, which return the
			// BigInteger positions the port takes.
			port.appendChunk(fileId, offsetBig(start), endBig(end), chunk);
			LOG.debug(b$c.n(""),
					fileId, boxOffset(start), boxEnd(end));
		}
	}

	/**
	 * File-based counterpart of appendBytes. It locates fileName in a data directory, moves the
	 * stream past the server-reported offset, sends the rest chunk by chunk, then closes the
	 * stream and deletes the file. Every throwable, checked or not, leaves through sneakyThrow
	 * unchanged, so uploadWithRetry sees the original IOException or service fault rather than a
	 * wrapper.
	 */
	private void appendFile(final String fileId, final IUploadService port, final String fileName)
			throws IOException, IUploadServiceGetFileLastPositionArgumentNullExceptionFaultFaultMessage,
			IUploadServiceGetFileLastPositionSqlExceptionFaultFaultMessage,
			IUploadServiceAppendChunkArgumentNullExceptionFaultFaultMessage,
			IUploadServiceAppendChunkSqlExceptionFaultFaultMessage {
		try {
			File dataDir;
			es.zensavia.transport.b.a dirs = es.zensavia.transport.b.a.b();
			// The branch depends on dirs.b called with a key: one side builds the directory from a
			// single path value, the other joins a base path with a child name.
			if (dirs.b(b$b.R(""))) {
				dataDir = new File(dirs.a(b$b.R(""))
						);
			} else {
				dataDir = new File(dirs.getString(b$b.R("")), b$b
						.R(""));
			}

			// fileName is resolved relative to the chosen directory, so a name that contains
			// separators reaches into subdirectories.
			final File sourceFile = new File(dataDir, fileName);
			// fileLength returns a long, which is narrowed here to int so it can be compared with
			// the int positions used below.
			final int totalSize = (int) fileLength(sourceFile);
			final BigInteger lastPosition = port.getFileLastPosition(fileId);
			LOG.debug(b$b
					.R(""),
					fileId, boxSize(totalSize), lastPosition);
			// As in appendBytes, the server's offset decides where sending resumes, so a partly
			// uploaded file continues instead of starting over.
			int position = localPositionAsInt(lastPosition);
			// An offset past the end is only logged, and the loop below then sends nothing.
			if (position > totalSize) {
				LOG.debug(
						b$b.R(""),
						lastPosition, boxLocalLimit(totalSize));
			}

			// The stream is opened only after the size and the offset are known; from here on,
			// both the failure path and the success path close it.
			final FileInputStream inputStream = new FileInputStream(sourceFile);
			Throwable primary = null;

			try {
				try {
					// skipBytes receives the stream and the resume offset before the first read,
					// keeping the stream aligned with position; its long result is not used.
					skipBytes(inputStream, position);
					for (; position < totalSize; position += this.chunkSize) {
						final int end = minOfLocal(position + this.chunkSize, totalSize);
						final int size = end - position;
						byte[] chunk = new byte[size];
						// readFully receives the stream and the new buffer of exactly size bytes
						// for this chunk.
						readFully(inputStream, chunk);
						port.appendChunk(fileId, offsetBigLocal(position), endBigLocal(end),
								chunk);
						LOG.debug(b$b.R(""),
								fileId, boxStart(position), boxChunkEnd(end), boxFileSize(totalSize));
					}
				} catch (Throwable throwable) {
					primary = throwable;
					throw throwable;
				}
			} catch (Throwable throwable) {
				// After a failure, an error from closeStream is added to the primary throwable
				// through addSuppressed, and the primary is rethrown either way.
				if (primary != null) {
					try {
						closeStream(inputStream);
					} catch (Throwable throwable1) {
						addSuppressed(primary, throwable1);
					}
				} else {
					closeStreamPlain(inputStream);
				}

				throw throwable;
			}

			// Close comes before delete, and both only run after the loop has finished; any
			// earlier failure leaves the file on disk, where the next attempt can resume from the
			// server's offset.
			closeStreamFinal(inputStream);
			deleteFile(sourceFile);
		} catch (Throwable throwable2) {
			// sneakyThrow always throws, so the return below is never reached.
			sneakyThrow(throwable2);
			return;
		}
	}

	@SuppressWarnings({
			"rawtypes",
			"unchecked" })
	public final IUploadService createService(final Map<String, String> settings) throws IOException {
		// resourceUrl receives this class and a resource name and returns the URL passed to the
		// UploadService constructor.
		final URL wsdlUrl = resourceUrl(FendeliaUploader.class,
				b$b.R(""));
		LOG.trace(urlText(appendUrl(new StringBuilder(b$b
				.R("")), wsdlUrl)));
		final UploadService service = new UploadService(wsdlUrl);
		// A gate whose a() returns false stops the method here with IOException, so no port is
		// handed out.
		if (this.gate != null && !this.gate.a()) {
			throw new IOException(b$b.R(""));
		}

		final IUploadService proxy = asUploadService(service);
		if (this.login != null) {
			LOG.debug(b$b.R(""),
					this.login);
			// The port is cast to BindingProvider to reach the JAX-WS request context, a map that
			// belongs to this proxy, so the entries below affect only this port.
			final BindingProvider bp = (BindingProvider) proxy;
			final Map<String, Object> rc = bp.getRequestContext();
			rc.put(b$b.R(""),
					this.login);
			// Two ints, 600000 and 300000, are boxed through cells 36 and 37 and stored under two
			// further keys.
			rc.put(b$b.R(""),
					boxConnectTimeout(600000));
			rc.put(b$b.R(""),
					boxReadTimeout(300000));
			// Collects the optional headers; each header name maps to a list of values built by
			// one of the list helpers.
			final Map<String, List<String>> headers = new HashMap();
			if (StringUtils.isNotEmpty(this.tag)) {
				LOG.info(b$b.R(""));
				headers.put(b$b.R(""), tagList(this.tag));
			}

			final String userAgreement = settings.get(b$b
					.R(""));
			// Both conditions are needed: the settings value is ignored unless sendFlag is true,
			// and a true flag without a value adds nothing.
			if (this.sendFlag && userAgreement != null) {
				LOG.info(
						b$b.R(""),
						b$b.R(""), userAgreement);
				headers.put(b$b.R(""), groupList(userAgreement));
			}

			String encoding = settings.get(b$b
					.R(""));
			// The same rule applies here with debugFlag: the header is added only when the flag is
			// true and the settings value is non-null.
			if (this.debugFlag && encoding != null) {
				LOG.debug(
						b$b.R("")
						,
						b$b.R(""),
						encoding);
				headers.put(b$b.R(""),
						kindList(encoding));
			}

			// The header map is stored only when at least one header was added, so an empty map
			// never replaces what the context already holds under that key.
			if (!headers.isEmpty()) {
				rc.put(b$b.R(""),
						headers);
			}
		}

		return proxy;
	}

	// Decodes the packed "owner / method name / descriptor" text and binds a static or virtual handle to it.
	private static Object bootstrapCallSite(Object lkp, Object keySource, Object callType, Object encoded) {
		// Returns a ConstantCallSite whose target has exactly callType, which
		// Linkage.createCallSite checks; any failure becomes a BootstrapMethodError with no cause
		// attached.
		MethodHandle result = null;
		boolean ready = false;
		Exception fault = null;
		// ready is set true at the top of the body, so the body runs once whether or not it
		// throws; a failure is kept in fault and reported after the loop.
		while (!ready) {
			try {
				ready = true;
				int mask1 = 0;
				int mask2 = 0;
				int mask3 = 0;
				int mask4 = 0;
				int[] keyBits = new int[4];
				char[] seedChars;
				// Each text argument is first cast to char[], and falls back to String.toCharArray
				// when that cast throws; a char[] argument is decoded in place and therefore
				// overwritten.
				try {
					seedChars = (char[]) keySource;
				} catch (Exception castFailure) {
					seedChars = ((String) keySource).toCharArray();
				}

				// The first eight key chars are packed two per int, with the low half first: chars
				// 0 and 1 form keyBits[0] as (char1 << 16) | char0, and so on through keyBits[3].
				keyBits[0] = seedChars[1] << 16 | seedChars[0];
				keyBits[1] = seedChars[3] << 16 | seedChars[2];
				keyBits[2] = seedChars[5] << 16 | seedChars[4];
				keyBits[3] = seedChars[7] << 16 | seedChars[6];

				char[] tmpChars;
				try {
					tmpChars = (char[]) encoded;
				} catch (Exception castFailure) {
					tmpChars = ((String) encoded).toCharArray();
				}
				int length = tmpChars.length;

				// At every eighth position, starting at 0, the four accumulators advance through
				// 48 mixing rounds that fold in keyBits, so each block of eight chars uses fresh
				// masks that depend on the key and on the blocks before it.
				for (int round = 0; round < length; ++round) {
					if ((round % 8 == 0)) {
						for (int idx = 0; idx <= 47; ++idx) {
							mask2 += mask1
									+ ((mask1 << 6) ^ (mask1 >> 8))
									+ (keyBits[idx % 4] + idx);
							mask1 += mask2
									+ ((mask2 << 6) ^ (mask2 >> 8))
									+ (keyBits[idx % 4] + idx);
							mask4 += mask3
									+ ((mask3 << 6) ^ (mask3 >> 8))
									+ (keyBits[idx % 4] + idx);
							mask3 += mask4
									+ ((mask4 << 6) ^ (mask4 >> 8))
									+ (keyBits[idx % 4] + idx);
						}
					}

					// Remainders 0 and 4 use the high 16 bits of mask1, and 2 and 6 the high 16
					// bits of mask3; remainders 1 and 5 use mask2 and 3 and 7 use mask4, of which
					// the char cast keeps the low 16 bits.
					switch (round % 8) {
					case 0:
						tmpChars[round] = (char) (mask1 >> 16 ^ (tmpChars[round]));
						break;
					case 1:
						tmpChars[round] = (char) (mask2 ^ (tmpChars[round]));
						break;
					case 2:
						tmpChars[round] = (char) (mask3 >> 16 ^ (tmpChars[round]));
						break;
					case 3:
						tmpChars[round] = (char) (mask4 ^ (tmpChars[round]));
						break;
					case 4:
						tmpChars[round] = (char) (mask1 >> 16 ^ (tmpChars[round]));
						break;
					case 5:
						tmpChars[round] = (char) (mask2 ^ (tmpChars[round]));
						break;
					case 6:
						tmpChars[round] = (char) (mask3 >> 16 ^ (tmpChars[round]));
						break;
					case 7:
						tmpChars[round] = (char) (mask4 ^ (tmpChars[round]));
						break;
					default:
						break;
					}
				}

				// After decoding, char 0 selects the lookup kind, char 1 holds the owner name
				// length n, chars 2 to n+1 hold the owner name, char n+2 holds the method name
				// length m, the next m chars hold the method name and the rest holds the
				// descriptor. With n 5, m 3 and 20 chars, the method name spans chars 8 to 10 and
				// the descriptor chars 11 to 19.
				Class<?> owner = Class.forName(new String(tmpChars, 2, tmpChars[1]));
				MethodHandle base;
				// Only the kind char 0xB8 uses findStatic; any other value uses findVirtual, whose
				// handle takes the receiver as its first argument.
				switch (tmpChars[0]) {
				case '\u00b8':
					// The descriptor is parsed with this class's class loader, so every type it
					// names must be visible to that loader.
					base = ((MethodHandles.Lookup) lkp).findStatic(
							owner,
							new String(tmpChars,
									tmpChars[1] + 3,
									tmpChars[tmpChars[1] + 2]),
							MethodType.fromMethodDescriptorString(
									new String(
											tmpChars,
											tmpChars[1] + tmpChars[tmpChars[1] + 2] + 3,
											tmpChars.length
													- (tmpChars[1] + tmpChars[tmpChars[1] + 2] + 3)),
									FendeliaUploader.class
											.getClassLoader()));
					break;
				default:
					base = ((MethodHandles.Lookup) lkp).findVirtual(
							owner,
							new String(tmpChars,
									tmpChars[1] + 3,
									tmpChars[tmpChars[1] + 2]),
							MethodType.fromMethodDescriptorString(
									new String(
											tmpChars,
											tmpChars[1] + tmpChars[tmpChars[1] + 2] + 3,
											tmpChars.length
													- (tmpChars[1] + tmpChars[tmpChars[1] + 2] + 3)),
									FendeliaUploader.class
											.getClassLoader()));
					break;
				}
				// asType adapts the found handle to callType with casts or boxing; an incompatible
				// pair throws here and ends up as the BootstrapMethodError below.
				result = base.asType((MethodType) callType);
			} catch (Exception ex) {
				fault = ex;
			}
		}

		if (fault != null) {
			throw new BootstrapMethodError();
		}

		return new ConstantCallSite(result);
	}

	/**
	 * Rethrows any throwable without declaring it: the cast to T is erased, so checked exceptions
	 * pass through unchanged, and the method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	/**
	 * Cell 0, type (Object, Object) -> String. On first use it gets the bootstrap handle, links a
	 * site through Linkage.createCallSite and stores it with keep; later calls reuse the stored
	 * site's target. A linkage failure is stored as well, so every later call rethrows that same
	 * error. invokeExact needs the static argument and result types to match concatType exactly,
	 * which is why both parameters are declared Object and the result is cast to String.
	 */
	private static String concat2(final Object first, final Object second) {
		final Linkage cache = Linkage.cells.get(0);

		MethodHandle target;
		// The cell is read without locking; AtomicReferenceArray reads have volatile semantics, so
		// a Linkage stored by another thread is seen fully built.
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", concatType(),
						"");
				// If another thread filled cell 0 first, keep returns that entry and this site is
				// dropped, so every caller ends up with the same target.
				created = Linkage.keep(0, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(0, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (String) target.invokeExact(first, second);
		} catch (final Throwable throwable) {
			// Throwables from the target, checked or not, are rethrown as they are.
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 1 holds the bootstrap MethodHandle itself rather than a call site: a static method of
	 * this class with the four-Object signature from bootstrapMethodType. Reflective failures are
	 * turned into a LinkageError by Linkage.failure and cached like any other failure, so every
	 * helper that later needs the handle fails the same way.
	 */
	private static MethodHandle bootstrapHandle() {
		final Linkage cache = Linkage.cells.get(1);

		if (cache != null) {
			return (MethodHandle) cache.get();
		}

		try {
			final MethodHandle handle = MethodHandles.lookup().findStatic(FendeliaUploader.class,
					"", bootstrapMethodType());
			return (MethodHandle) Linkage.keep(1, handle, null).get();
		} catch (final ReflectiveOperationException failure) {
			return (MethodHandle) Linkage.keep(1, null, Linkage.failure(failure)).get();
		} catch (final LinkageError failure) {
			return (MethodHandle) Linkage.keep(1, null, failure).get();
		}
	}

	/**
	 * Matches the bootstrap parameters in order: lookup, key source, call type and packed text,
	 * all typed Object, returning Object.
	 */
	private static MethodType bootstrapMethodType() {
		return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class);
	}

	/**
	 * The type that the cell-0 site must report; createCallSite rejects a site whose target type
	 * differs.
	 */
	private static MethodType concatType() {
		return MethodType.methodType(String.class, Object.class, Object.class);
	}

	/**
	 * Cell 2, type (Object) -> String; it turns the builder into the first registerFile argument.
	 */
	private static String builderText(final Object value) {
		final Linkage cache = Linkage.cells.get(2);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", textType(),
						"");
				created = Linkage.keep(2, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(2, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (String) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Shared by cells 2, 5 and 33.
	 */
	private static MethodType textType() {
		return MethodType.methodType(String.class, Object.class);
	}

	/**
	 * Cell 3, type (Object, Object) -> StringBuilder; it is the second step of the registerFile
	 * argument, applied to the builder that appendValue returns.
	 */
	private static StringBuilder appendSuffix(final Object first, final Object second) {
		final Linkage cache = Linkage.cells.get(3);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", appendType(),
						"");
				created = Linkage.keep(3, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(3, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (StringBuilder) target.invokeExact(first, second);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Shared by cells 3, 4 and 34; the StringBuilder return type means each target must report
	 * exactly StringBuilder.
	 */
	private static MethodType appendType() {
		return MethodType.methodType(StringBuilder.class, Object.class, Object.class);
	}

	/**
	 * Cell 4, same type as cell 3; it is the first step of the registerFile argument and receives
	 * the new builder and fileName.
	 */
	private static StringBuilder appendValue(final Object first, final Object second) {
		final Linkage cache = Linkage.cells.get(4);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", appendType(),
						"");
				created = Linkage.keep(4, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(4, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (StringBuilder) target.invokeExact(first, second);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 5, type (Object) -> String; it receives the exception caught on the first failed pass.
	 */
	private static String errorText(final Object value) {
		final Linkage cache = Linkage.cells.get(5);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", textType(),
						"");
				created = Linkage.keep(5, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(5, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (String) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 6, type (int) -> Integer; it boxes the total size for the first debug log in
	 * appendBytes.
	 */
	private static Integer boxLength(final int value) {
		final Linkage cache = Linkage.cells.get(6);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(6, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(6, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Shared by the eleven boxing cells 6, 8, 13, 14, 16, 18, 24, 25, 26, 36 and 37.
	 */
	private static MethodType boxIntType() {
		return MethodType.methodType(Integer.class, new Class[] { int.class });
	}

	/**
	 * Cell 7, type (Object) -> int; its result becomes appendBytes' starting offset.
	 */
	private static int lastPositionAsInt(final Object value) {
		final Linkage cache = Linkage.cells.get(7);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", intType(),
						"");
				created = Linkage.keep(7, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(7, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (int) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Shared by cells 7 and 17, the two conversions from the server's offset.
	 */
	private static MethodType intType() {
		return MethodType.methodType(int.class, Object.class);
	}

	/**
	 * Cell 8; it boxes the size for the log about an offset past the end in appendBytes.
	 */
	private static Integer boxLimit(final int value) {
		final Linkage cache = Linkage.cells.get(8);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(8, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(8, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 9, type (int, int) -> int; its result is the chunk end in appendBytes.
	 */
	private static int minOf(final int first, final int second) {
		final Linkage cache = Linkage.cells.get(9);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", intPairType(),
						"");
				created = Linkage.keep(9, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(9, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (int) target.invokeExact(first, second);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Shared by cells 9 and 20.
	 */
	private static MethodType intPairType() {
		return MethodType.methodType(int.class, new Class[] { int.class, int.class });
	}

	/**
	 * Cell 10, a void target taking source, source offset, destination, destination offset and
	 * count; the count is the chunk size in appendBytes.
	 */
	private static void copyBytes(final Object source, final int sourceOffset, final Object destination,
			final int destinationOffset, final int count) {
		final Linkage cache = Linkage.cells.get(10);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", copyType(),
						"");
				created = Linkage.keep(10, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(10, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			target.invokeExact(source, sourceOffset, destination, destinationOffset, count);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * The only type with five parameters; both array positions are declared Object, so callers
	 * pass the arrays through that static type.
	 */
	private static MethodType copyType() {
		return MethodType.methodType(void.class, Object.class, int.class, Object.class, int.class, int.class);
	}

	/**
	 * Cell 11, type (long) -> BigInteger; int callers widen before invokeExact, so the exact type
	 * still holds.
	 */
	private static BigInteger offsetBig(final long value) {
		final Linkage cache = Linkage.cells.get(11);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", longBigType(),
						"");
				created = Linkage.keep(11, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(11, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (BigInteger) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Shared by cells 11, 12, 22 and 23, the four offset conversions for appendChunk.
	 */
	private static MethodType longBigType() {
		return MethodType.methodType(BigInteger.class, new Class[] { long.class });
	}

	/**
	 * Cell 12; it converts the chunk end for appendChunk in appendBytes.
	 */
	private static BigInteger endBig(final long value) {
		final Linkage cache = Linkage.cells.get(12);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", longBigType(),
						"");
				created = Linkage.keep(12, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(12, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (BigInteger) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 13; it boxes the chunk start for the per-chunk log in appendBytes.
	 */
	private static Integer boxOffset(final int value) {
		final Linkage cache = Linkage.cells.get(13);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(13, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(13, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 14; it boxes the chunk end for the same log.
	 */
	private static Integer boxEnd(final int value) {
		final Linkage cache = Linkage.cells.get(14);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(14, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(14, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 15, type (Object) -> long; it receives the source File in appendFile.
	 */
	private static long fileLength(final Object value) {
		final Linkage cache = Linkage.cells.get(15);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", fileLengthType(),
						"");
				created = Linkage.keep(15, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(15, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (long) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Used only by cell 15.
	 */
	private static MethodType fileLengthType() {
		return MethodType.methodType(long.class, Object.class);
	}

	/**
	 * Cell 16; it boxes the file size for the first debug log in appendFile.
	 */
	private static Integer boxSize(final int value) {
		final Linkage cache = Linkage.cells.get(16);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(16, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(16, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 17, type (Object) -> int; its result is appendFile's starting position.
	 */
	private static int localPositionAsInt(final Object value) {
		final Linkage cache = Linkage.cells.get(17);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", intType(),
						"");
				created = Linkage.keep(17, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(17, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (int) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 18; it boxes the size for the log about an offset past the end in appendFile.
	 */
	private static Integer boxLocalLimit(final int value) {
		final Linkage cache = Linkage.cells.get(18);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(18, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(18, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 19, type (Object, long) -> long; appendFile passes the stream and its int position,
	 * which widens to long.
	 */
	private static long skipBytes(final Object stream, final long count) {
		final Linkage cache = Linkage.cells.get(19);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", skipType(),
						"");
				created = Linkage.keep(19, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(19, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (long) target.invokeExact(stream, count);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Used only by cell 19.
	 */
	private static MethodType skipType() {
		return MethodType.methodType(long.class, Object.class, long.class);
	}

	/**
	 * Cell 20, type (int, int) -> int; its result is the chunk end in appendFile.
	 */
	private static int minOfLocal(final int first, final int second) {
		final Linkage cache = Linkage.cells.get(20);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", intPairType(),
						"");
				created = Linkage.keep(20, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(20, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (int) target.invokeExact(first, second);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 21, type (Object, byte[]) -> int; the buffer is declared byte[] here, not Object, so
	 * the target must take exactly byte[].
	 */
	private static int readFully(final Object stream, final byte[] buffer) {
		final Linkage cache = Linkage.cells.get(21);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", readType(),
						"");
				created = Linkage.keep(21, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(21, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (int) target.invokeExact(stream, buffer);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Used only by cell 21.
	 */
	private static MethodType readType() {
		return MethodType.methodType(int.class, Object.class, byte[].class);
	}

	/**
	 * Cell 22; it converts the chunk start for appendChunk in appendFile.
	 */
	private static BigInteger offsetBigLocal(final long value) {
		final Linkage cache = Linkage.cells.get(22);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", longBigType(),
						"");
				created = Linkage.keep(22, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(22, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (BigInteger) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 23; it converts the chunk end for appendChunk in appendFile.
	 */
	private static BigInteger endBigLocal(final long value) {
		final Linkage cache = Linkage.cells.get(23);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", longBigType(),
						"");
				created = Linkage.keep(23, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(23, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (BigInteger) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 24; it boxes the chunk start for the per-chunk log in appendFile.
	 */
	private static Integer boxStart(final int value) {
		final Linkage cache = Linkage.cells.get(24);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(24, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(24, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 25; it boxes the chunk end for the same log.
	 */
	private static Integer boxChunkEnd(final int value) {
		final Linkage cache = Linkage.cells.get(25);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(25, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(25, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 26; it boxes the file size, the fourth value of that log.
	 */
	private static Integer boxFileSize(final int value) {
		final Linkage cache = Linkage.cells.get(26);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(26, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(26, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 27, a void target taking the stream; it is used on appendFile's failure path, where its
	 * own failure becomes suppressed.
	 */
	private static void closeStream(final Object stream) {
		final Linkage cache = Linkage.cells.get(27);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", closeType(),
						"");
				created = Linkage.keep(27, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(27, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			target.invokeExact(stream);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Shared by the three close cells 27, 29 and 30.
	 */
	private static MethodType closeType() {
		return MethodType.methodType(void.class, Object.class);
	}

	/**
	 * Cell 28, a void target taking the primary throwable and the close failure.
	 */
	private static void addSuppressed(final Object primary, final Object secondary) {
		final Linkage cache = Linkage.cells.get(28);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", suppressType(),
						"");
				created = Linkage.keep(28, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(28, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			target.invokeExact(primary, secondary);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Used only by cell 28.
	 */
	private static MethodType suppressType() {
		return MethodType.methodType(void.class, Object.class, Object.class);
	}

	/**
	 * Cell 29; it closes the stream on the branch where no primary failure was recorded.
	 */
	private static void closeStreamPlain(final Object stream) {
		final Linkage cache = Linkage.cells.get(29);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", closeType(),
						"");
				created = Linkage.keep(29, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(29, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			target.invokeExact(stream);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 30; it closes the stream on the success path, before the file is deleted.
	 */
	private static void closeStreamFinal(final Object stream) {
		final Linkage cache = Linkage.cells.get(30);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", closeType(),
						"");
				created = Linkage.keep(30, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(30, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			target.invokeExact(stream);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 31, type (Object) -> boolean; it receives the uploaded source File.
	 */
	private static boolean deleteFile(final Object file) {
		final Linkage cache = Linkage.cells.get(31);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", deleteType(),
						"");
				created = Linkage.keep(31, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(31, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (boolean) target.invokeExact(file);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Used only by cell 31.
	 */
	private static MethodType deleteType() {
		return MethodType.methodType(boolean.class, Object.class);
	}

	/**
	 * Cell 32, type (Object, Object) -> URL; it receives this class and a resource name.
	 */
	private static URL resourceUrl(final Object owner, final Object name) {
		final Linkage cache = Linkage.cells.get(32);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", resourceType(),
						"");
				created = Linkage.keep(32, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(32, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (URL) target.invokeExact(owner, name);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Used only by cell 32.
	 */
	private static MethodType resourceType() {
		return MethodType.methodType(URL.class, Object.class, Object.class);
	}

	/**
	 * Cell 33; its String result is used only as the trace message in createService.
	 */
	private static String urlText(final Object value) {
		final Linkage cache = Linkage.cells.get(33);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", textType(),
						"");
				created = Linkage.keep(33, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(33, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (String) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 34; it appends the URL to a builder that starts with a fixed text.
	 */
	private static StringBuilder appendUrl(final Object first, final Object second) {
		final Linkage cache = Linkage.cells.get(34);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", appendType(),
						"");
				created = Linkage.keep(34, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(34, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (StringBuilder) target.invokeExact(first, second);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 35, type (Object) -> IUploadService; it receives the UploadService and returns the
	 * port.
	 */
	private static IUploadService asUploadService(final Object value) {
		final Linkage cache = Linkage.cells.get(35);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", uploadType(),
						"");
				created = Linkage.keep(35, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(35, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (IUploadService) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Used only by cell 35.
	 */
	private static MethodType uploadType() {
		return MethodType.methodType(IUploadService.class, Object.class);
	}

	/**
	 * Cell 36; it boxes 600000 for the request context.
	 */
	private static Integer boxConnectTimeout(final int value) {
		final Linkage cache = Linkage.cells.get(36);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(36, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(36, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 37; it boxes 300000 for the request context.
	 */
	private static Integer boxReadTimeout(final int value) {
		final Linkage cache = Linkage.cells.get(37);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", boxIntType(),
						"");
				created = Linkage.keep(37, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(37, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (Integer) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 38, type (Object) -> List; it turns the tag into a header value list.
	 */
	private static List tagList(final Object value) {
		final Linkage cache = Linkage.cells.get(38);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", listType(),
						"");
				created = Linkage.keep(38, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(38, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (List) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Shared by cells 38, 39 and 40; the raw List is stored as the header value in createService.
	 */
	private static MethodType listType() {
		return MethodType.methodType(List.class, Object.class);
	}

	/**
	 * Cell 39; it turns the settings value gated by sendFlag into a header value list.
	 */
	private static List groupList(final Object value) {
		final Linkage cache = Linkage.cells.get(39);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", listType(),
						"");
				created = Linkage.keep(39, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(39, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (List) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Cell 40; it turns the settings value gated by debugFlag into a header value list.
	 */
	private static List kindList(final Object value) {
		final Linkage cache = Linkage.cells.get(40);

		MethodHandle target;
		if (cache != null) {
			target = ((CallSite) cache.get()).getTarget();
		} else {
			Linkage created;
			try {
				final Object site = Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(),
						"", listType(),
						"");
				created = Linkage.keep(40, site, null);
			} catch (final LinkageError error) {
				created = Linkage.keep(40, null, error);
			}

			target = ((CallSite) created.get()).getTarget();
		}

		try {
			return (List) target.invokeExact(value);
		} catch (final Throwable throwable) {
			throw Linkage.passThrough(throwable);
		}
	}

	/**
	 * Process-wide cache of linked call sites: each entry holds either a value or the LinkageError
	 * from its first linking attempt, never replaced once set.
	 */
	private static final class Linkage {
		/**
		 * 41 slots, indices 0 to 40, each used by exactly one helper, with cell 1 belonging to
		 * bootstrapHandle. An entry only ever changes from null to non-null.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(41);

		/**
		 * A CallSite for most cells and a MethodHandle for cell 1; null when error is set.
		 */
		final Object value;

		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet from null lets only the first store win; returning the stored entry rather
		 * than the new one keeps racing threads on a single result.
		 */
		static Linkage keep(final int cell, final Object value, final LinkageError error) {
			Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
			return Linkage.cells.get(cell);
		}

		/**
		 * A stored error is thrown on every call, so a cell that failed to link fails the same way
		 * each time and is never retried.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * The arguments are lookup, name, type and packed text, so arguments[2] is the MethodType
		 * the helper expects. ClassCastException and WrongMethodTypeException raised here are not
		 * Errors, so they become a BootstrapMethodError, which is a LinkageError and therefore
		 * gets cached by the helpers. Errors from the bootstrap pass through unchanged.
		 */
		static Object createCallSite(final MethodHandle bootstrap, final Object... arguments) {
			try {
				final Object site = bootstrap.invokeWithArguments(arguments);
				if (!(site instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return site;
			} catch (Error error) {
				throw error;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a bootstrap whose first parameter is a Lookup and which takes at least two
		 * parameters. Its result is passed through an identity handle for the class in
		 * arguments[2], which casts the value to that class; a mismatch ends as
		 * BootstrapMethodError.
		 */
		static Object constant(final MethodHandle bootstrap, final Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * A LinkageError cause is returned as it is; otherwise the default
		 * IncompatibleClassChangeError is replaced by the matching error type. A
		 * NoSuchMethodException with no cause, for example, becomes a NoSuchMethodError whose
		 * cause is that exception.
		 */
		static LinkageError failure(final ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * Same trick as sneakyThrow; the RuntimeException return type lets callers write throw
		 * Linkage.passThrough(t), which meets Java's definite-return rules.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException passThrough(final Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
