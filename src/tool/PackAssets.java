/*
 * Writes the placeholder .bar packs that the game's loaders open from assets/.
 *
 *     java src/tool/PackAssets.java src/main/java target/assets
 *
 * The build runs it (pom.xml, phase generate-resources, before aapt). It compiles the offset tables of
 * the three cyvarel packages, takes the pack names from the ".bar" string literals in the sources (a
 * literal names the table whose class name is its upper-cased stem), and writes entry i of each pack at
 * offset[i], padding every gap with zeros to its length. An entry is the 10-byte header the loaders
 * read (type byte, int32 LE payload size, int16 LE width and height for images, one spare byte) and:
 *   IMG_*, GAME_IMG_*: a PNG, one solid rectangle in a colour of its own (the states of one control
 *                      share it, pressed ones darker), with a word on button and text entries (from
 *                      the constant's name) and the digit on number entries;
 *   G3D_*:             a still box (Gl3dModel.Load / Gl3dMesh.Load, version 0) with 60 animation frames
 *                      (the match times the serve toss and the hits by them), named "box", "racket" in
 *                      racket entries and "ball" in the ball, and after it, as small boxes, the meshes
 *                      that the code looks up in that model by name without a check (MESHES);
 *   TXT_*:             UTF-8 with BOM naming the pack and index (plain ASCII where no BOM fits);
 *   DAT_*:             an empty payload (GlobalMotionData only hands the bytes on).
 * Gaps of 10 bytes, and of 136 bytes in _EN/_ENG/_JP packs, mean "no localized version" to the loaders:
 * they get a header with no payload.
 */

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

public class PackAssets {
	/**
	 * Directories under the source root; each file there is one offset table.
	 */
	static final String[] TABLES = { "cyvarel", "com/alrevio/aceoftennis/cyvarel", "com/solmerex/smashpangpang2/cyvarel" };
	/**
	 * The default image size, used where SIZES has no entry.
	 */
	static final int W = 64, H = 64;	// one plain size for every image pack, but where the code tells:

	/** Sizes the code states for an entry: "pack:index" to width and height. */
	static final Map<String, int[]> SIZES = new HashMap<>();
	static {
		// The title pack and its localized packs share these sizes.
		for (String t : new String[] { "img_title", "img_title_en", "img_title_jp" }) {	// TitlePage's draws
			size(t, 0, 640, 800);
			size(t, 8, 640, 800);
			size(t, 1, 742, 435);
			size(t, 3, 938, 485);
			size(t, 4, 941, 485);
		}
		for (String g : new String[] { "a", "b", "c", "d", "e", "s" }) {	// CardImageSet's 268x368 card face
			for (int i = 0; i < 3; i++)
				size("img_card_" + g, i, 268, 368);
			size("img_card_" + g, 3, 175, 46);
			size("img_card_" + g, 5, 61, 61);
		}
		size("img_card", 2, 97, 97);
		size("img_card", 3, 45, 45);
		size("img_window", 0, 53, 53);			// GlobalBaseWindow's close button
		size("img_assetwindow", 19, 159, 136);		// GoldUnit
		size("img_assetwindow_en", 19, 159, 136);
	}

	static void size(String pack, int i, int w, int h) {
		// The key is the lower-case stem as in the ".bar" literal, then the index.
		SIZES.put(pack + ":" + i, new int[] { w, h });
	}

	public static void main(String[] args) throws Exception {
		Path src = Paths.get(args.length > 0 ? args[0] : "src/main/java");
		Path out = Paths.get(args.length > 1 ? args[1] : "target/assets");
		Files.createDirectories(out);

		// pack names: every "xxx.bar" literal in the sources
		TreeSet<String> names = new TreeSet<>();
		// Only literal names of letters, digits and underscores are found; a name built at run
		// time gets no pack.
		Pattern lit = Pattern.compile("\"([A-Za-z0-9_]+)\\.bar\"");
		try (Stream<Path> files = Files.walk(src)) {
			for (Path p : files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
				Matcher m = lit.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
				while (m.find())
					names.add(m.group(1));
			}
		}

		// Nothing to do when the names, the tables and this tool are as they were at the last run.
		StringBuilder key = new StringBuilder(String.join(",", names));
		List<Path> inputs = new ArrayList<>();
		for (String dir : TABLES)
			try (Stream<Path> files = Files.list(src.resolve(dir))) {
				files.sorted().forEach(inputs::add);
			}
		// Set only when the tool runs as a source file; otherwise the tool's own changes do not
		// reach the key.
		String self = System.getProperty("jdk.launcher.sourcefile");
		if (self != null)
			inputs.add(Paths.get(self));
		for (Path p : inputs)
			key.append('\n').append(p.getFileName()).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis());
		Path stamp = out.resolve(".packs");
		// Every pack must also exist, so a deleted output is rebuilt.
		if (Files.exists(stamp) && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(key.toString())
				&& names.stream().allMatch(n -> Files.exists(out.resolve(n + ".bar")))) {
			System.out.println("PackAssets: " + names.size() + " packs up to date in " + out);
			return;
		}
		Map<String, Class<?>> tables = compileTables(src);

		long total = 0;
		TreeSet<String> unused = new TreeSet<>(tables.keySet());
		for (String stem : names) {
			// The table class is the upper-cased stem: img_card opens IMG_CARD.
			Class<?> table = tables.get(stem.toUpperCase());
			if (table == null)
				throw new IllegalStateException("no offset table for " + stem + ".bar");
			// Tables no literal names are only reported.
			unused.remove(table.getSimpleName());
			byte[] pack = pack(stem, table);
			Files.write(out.resolve(stem + ".bar"), pack);
			total += pack.length;
		}
		System.out.println("PackAssets: " + names.size() + " packs, " + total + " bytes in " + out);
		if (!unused.isEmpty())
			System.out.println("PackAssets: no loader opens " + unused);
		// Written last, so a failed run leaves the old stamp and the next run builds again.
		Files.write(stamp, key.toString().getBytes(StandardCharsets.UTF_8));
	}

	static Map<String, Class<?>> compileTables(Path src) throws Exception {
		List<String> sources = new ArrayList<>();
		for (String dir : TABLES) {
			File[] fs = src.resolve(dir).toFile().listFiles((d, n) -> n.endsWith(".java"));
			for (File f : fs)
				sources.add(f.getPath());
		}
		Path classes = Files.createTempDirectory("packassets");
		List<String> opts = new ArrayList<>(Arrays.asList("-nowarn", "-encoding", "UTF-8", "-d", classes.toString()));
		opts.addAll(sources);
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		if (javac.run(null, null, null, opts.toArray(new String[0])) != 0)
			throw new IllegalStateException("offset tables do not compile");
		Map<String, Class<?>> tables = new HashMap<>();
		URLClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() });
		for (String s : sources) {
			String rel = src.relativize(Paths.get(s)).toString().replace(File.separatorChar, '/');
			Class<?> c = loader.loadClass(rel.substring(0, rel.length() - 5).replace('/', '.'));
			// Keyed by simple name: two tables of one name in different packages keep only the
			// last loaded.
			tables.put(c.getSimpleName(), c);
		}
		return tables;
	}

	static byte[] pack(String stem, Class<?> table) throws Exception {
		String kind = table.getSimpleName();
		int[] offset = (int[]) table.getField("offset").get(null);
		Map<Integer, String> names = new TreeMap<>();
		for (Field f : table.getFields())
			if (f.getType() == int.class && Modifier.isStatic(f.getModifiers()))
				names.putIfAbsent(f.getInt(null), f.getName());
		// Gaps of 136 mean no localized version only in these packs.
		boolean localized = kind.matches(".*_(EN|ENG|JP)");

		ByteArrayOutputStream pack = new ByteArrayOutputStream();
		for (int i = 0; i < offset.length; i++) {
			// Offsets must rise and the bytes so far must end exactly at the next one; offset[0]
			// must be 0.
			if (pack.size() != offset[i])
				throw new IllegalStateException(stem + ": entry " + i + " at " + pack.size() + ", not " + offset[i]);
			// The last entry has no bound.
			int gap = i + 1 < offset.length ? offset[i + 1] - offset[i] : Integer.MAX_VALUE;
			byte[] entry;
			if (kind.startsWith("IMG_") || kind.startsWith("GAME_IMG_")) {
				// A gap of exactly a header gets a type 3 header with size 0.
				if (gap == 10 || (gap == 136 && localized))
					entry = header(3, 0, 0, 0);
				else
					entry = image(stem, kind, i, names.get(offset[i]), gap);
			} else if (kind.startsWith("G3D_")) {
				// String.valueOf turns a missing name into "null", which matches no MESHES row and
				// gives the plain box.
				byte[] model = model(meshes(String.valueOf(names.get(offset[i]))));
				entry = cat(header(0, model.length, 0, 0), model);
			}
			else if (kind.startsWith("TXT_"))
				entry = text(stem, i, gap);
			else
				entry = header(0, 0, 0, 0);
			// An entry that overruns its gap fails the build rather than shift every later offset.
			if (entry.length > gap)
				throw new IllegalStateException(stem + ": entry " + i + " needs " + entry.length + " bytes, gap is " + gap);
			pack.write(entry);
			// The rest of the gap is zeros.
			if (gap != Integer.MAX_VALUE)
				pack.write(new byte[gap - entry.length]);
			else if (entry.length == 10 || entry.length == 136)
				pack.write(0);	// a last entry of that size would read as "no localized version"
		}
		return pack.toByteArray();
	}

	static byte[] header(int type, int size, int w, int h) {
		// Little endian: size 300 (0x12C) is 2C 01 00 00. Width and height keep their low 16 bits.
		return new byte[] { (byte) type, (byte) size, (byte) (size >> 8), (byte) (size >> 16), (byte) (size >> 24),
				(byte) w, (byte) (w >> 8), (byte) h, (byte) (h >> 8), 0 };
	}

	static byte[] cat(byte[] a, byte[] b) {
		byte[] r = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	// ---- texts

	static byte[] text(String stem, int i, int gap) {
		// Room is the gap less the 10-byte header, or 64 for a last entry.
		int room = gap == Integer.MAX_VALUE ? 64 : gap - 10;
		// Longest first, e.g. "txt_menu 5", "menu 5", "5"; the prefix is removed in any case.
		String[] forms = { stem + " " + i, stem.replaceFirst("(?i)^txt_", "") + " " + i, "" + i };
		byte[] bom = { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };
		byte[] body = null;
		for (String f : forms) {
			byte[] b = f.getBytes(StandardCharsets.UTF_8);
			// The 3-byte BOM counts. With gap 20 (room 10), "txt_menu 5" needs 13 and "menu 5"
			// fits in 9.
			if (bom.length + b.length <= room) {
				body = cat(bom, b);
				break;
			}
		}
		if (body == null) {	// too short for a BOM: plain ASCII, which the EUC-KR path reads the same
			byte[] b = forms[2].getBytes(StandardCharsets.US_ASCII);
			// Cut to the room; a gap of 10 gives an empty body.
			body = Arrays.copyOf(b, Math.min(b.length, room));
		}
		return cat(header(0, body.length, 0, 0), body);
	}

	// ---- images

	static byte[] image(String stem, String kind, int i, String name, int gap) throws IOException {
		int rgb = colour(stem, i, name);
		String word = word(kind, name);
		int[] size = SIZES.getOrDefault(stem + ":" + i, new int[] { W, H });
		// The PNG is shrunk where the gap is too small; the header keeps the size, which the loader applies.
		for (int scale = 1; scale <= 1024; scale *= 2) {
			for (String w : new String[] { word, null }) {
				if (w != null && scale > 1)
					continue;
				// Never below 1 pixel a side.
				byte[] png = png(Math.max(1, size[0] / scale), Math.max(1, size[1] / scale), rgb, w);
				// The PNG and its 10-byte header must fit the gap.
				if (png.length + 10 <= gap)
					return cat(header(3, png.length, size[0], size[1]), png);
			}
		}
		throw new IllegalStateException(stem + ": entry " + i + " gap " + gap + " too small for an image");
	}

	static final String[] DROP = { "IMG", "BTN", "BUTTON", "TEXT", "TXT", "ON", "OFF", "NOR", "OVER", "PUSH", "DOWN" };

	/** A word for button and text entries, the number on number entries; null for the rest. */
	static String word(String kind, String name) {
		if (name == null)
			return null;
		List<String> tokens = new ArrayList<>(Arrays.asList(name.split("_")));
		boolean labelled = tokens.contains("BTN") || tokens.contains("BUTTON") || tokens.contains("TEXT") || tokens.contains("TXT");
		// In number packs, a last token of digits is drawn: ..._7 gives "7".
		if (kind.contains("NUMBER") && tokens.get(tokens.size() - 1).matches("\\d+"))
			return tokens.get(tokens.size() - 1);
		if (!labelled)
			return null;
		List<String> packTokens = Arrays.asList(kind.split("_"));
		// Leading tokens shared with the pack name go. IMG_MENU_BTN_PLAY in IMG_MENU leaves BTN
		// PLAY, and DROP then leaves PLAY.
		while (!tokens.isEmpty() && packTokens.contains(tokens.get(0)))
			tokens.remove(0);
		tokens.removeAll(Arrays.asList(DROP));
		// Only the glyph set's letters, digits and spaces are kept.
		String w = String.join(" ", tokens).replaceAll("[^A-Z0-9 ]", "");
		return w.isEmpty() ? null : w;
	}

	static final List<String> PRESSED = Arrays.asList("ON", "OVER", "DOWN", "SELECT", "PUSH");
	static final List<String> RELEASED = Arrays.asList("OFF", "NOR", "UP");

	/** A hue of its own per entry; the states of one control share the hue, pressed ones darker. */
	static int colour(String stem, int i, String name) {
		String key = stem + "/" + i;
		float value = 0.85f;
		if (name != null) {
			int cut = name.lastIndexOf('_');
			String state = name.substring(cut + 1);
			// cut > 0 keeps a name without an underscore, or starting with one, on its own key.
			// BTN_OK_ON and BTN_OK_OFF share BTN_OK: ON at 0.5, OFF at 0.9; others 0.85.
			if (cut > 0 && (PRESSED.contains(state) || RELEASED.contains(state))) {
				key = stem + "/" + name.substring(0, cut);
				value = PRESSED.contains(state) ? 0.5f : 0.9f;
			}
		}
		// The product wraps as int arithmetic; >>> 8 makes it non-negative, so the hue is 0 to 359
		// degrees.
		float hue = (key.hashCode() * 0x9E3779B9 >>> 8) % 360 / 360f;
		// The mask drops the alpha byte.
		return java.awt.Color.HSBtoRGB(hue, 0.55f, value) & 0xFFFFFF;
	}

	// 3x5 glyphs, rows top to bottom, 3 bits each
	static final String GLYPHS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	static final String[] FONT = {
		"010101111101101", "110101110101110", "011100100100011", "110101101101110", "111100110100111",
		"111100110100100", "011100101101011", "101101111101101", "111010010010111", "001001001101010",
		"101101110101101", "100100100100111", "101111111101101", "110101101101101", "010101101101010",
		"110101110100100", "010101101110011", "110101110101101", "011100010001110", "111010010010010",
		"101101101101111", "101101101101010", "101101111111101", "101101010101101", "101101010010010",
		"111001010100111", "111101101101111", "010110010010111", "110001010100111", "110001010001110",
		"101101111001001", "111100110001110", "011100111101111", "111001010010010", "111101111101111",
		"111101111001110" };

	/** A 1-bit palette PNG: the whole w x h filled with rgb, the word drawn over it in black or white. */
	static byte[] png(int w, int h, int rgb, String word) throws IOException {
		boolean[][] ink = new boolean[h][w];
		if (word != null) {
			// A glyph is 3 wide plus 1 space, so the text is len * 4 - 1 wide; characters that do
			// not fit are cut off.
			int len = Math.min(word.length(), (w - 3) / 4);
			int tw = len * 4 - 1;
			// Integer scale, at least 1, with 2 pixels of margin per side. For 64 x 64 and "OK":
			// tw 7, s = min(60 / 7, 60 / 5) = 8, x0 4, y0 12.
			int s = Math.max(1, Math.min((w - 4) / Math.max(1, tw), (h - 4) / 5));
			int x0 = (w - tw * s) / 2, y0 = (h - 5 * s) / 2;
			for (int c = 0; c < len; c++) {
				int g = GLYPHS.indexOf(word.charAt(c));
				// A character with no glyph is blank but keeps its place.
				if (g < 0)
					continue;
				for (int y = 0; y < 5 * s; y++)
					for (int x = 0; x < 3 * s; x++)
						if (FONT[g].charAt(y / s * 3 + x / s) == '1')
							ink[y0 + y][x0 + c * 4 * s + x] = true;
			}
		}
		int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
		// Luminance weights 299, 587, 114: black text on light fills above 140, white on the rest.
		int text = (r * 299 + g * 587 + b * 114) / 1000 > 140 ? 0 : 255;
		// One bit per pixel, rows rounded up to bytes; each row starts with a 0 filter byte.
		int stride = (w + 7) / 8;
		byte[] raw = new byte[(stride + 1) * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				if (ink[y][x])
					raw[y * (stride + 1) + 1 + x / 8] |= (byte) (0x80 >> (x % 8));
		Deflater d = new Deflater(9);
		d.setInput(raw);
		d.finish();
		// One deflate call must take all the output; the 64 spare bytes allow for what deflate
		// adds to input it cannot shrink.
		byte[] buf = new byte[raw.length + 64];
		int n = d.deflate(buf);
		d.end();

		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
		chunk(o, "IHDR", new byte[] { (byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
				(byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 1, 3, 0, 0, 0 });
		// Entry 0 is the fill, entry 1 the text.
		chunk(o, "PLTE", new byte[] { (byte) r, (byte) g, (byte) b, (byte) text, (byte) text, (byte) text });
		chunk(o, "IDAT", Arrays.copyOf(buf, n));
		chunk(o, "IEND", new byte[0]);
		return o.toByteArray();
	}

	static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		o.write(new byte[] { (byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length });
		o.write(t);
		o.write(data);
		// The CRC covers type and data, not the length.
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		o.write(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}

	// ---- models

	static final int FRAMES = 60;	// the match's motions run to frame 55 (the win)

	/** Entry name part, then the model's mesh names: its box, then the meshes the code gets by name unchecked. */
	static final String[][] MESHES = {
		{ "RACKET", "racket" },				// CharacterModel, Character: GetMesh("racket")
		{ "G3D_BALL", "ball" },				// Character: the ball held in the serve
		{ "CHARA_", "box", "Bip01 L Hand" },		// Character: the hand that holds it
		{ "SMASHPOINT", "box", "Sparkling" },		// Mark
		{ "OBJECT_PIN_", "box", "bone_Tack01", "bone_Tack02", "bone_Tack03", "bone_Tack04", "bone_Tack05",
				"bone_Tack06", "bone_Tack07", "bone_Tack08", "bone_Tack09", "bone_Tack10" },	// ObjectPin
		{ "BOMB", "box", "BombWickSparkle" },		// Ball's bomb skill
	};

	static String[] meshes(String entry) {
		// The first row whose key is in the entry name wins; with none, the model is one box.
		for (String[] m : MESHES)
			if (entry.contains(m[0]))
				return Arrays.copyOfRange(m, 1, m.length);
		return new String[] { "box" };
	}

	/** The mesh count, then each mesh: the first a box of side 20, the others of side 2 inside it. */
	static byte[] model(String... meshNames) {
		Le model = new Le().i(meshNames.length);
		for (int n = 0; n < meshNames.length; n++) {
			// Half side 10 for the first mesh (side 20), 1 for the rest.
			byte[] mesh = mesh(meshNames[n], n == 0 ? 10 : 1);
			model.i(mesh.length).bytes(mesh);
		}
		return model.o.toByteArray();
	}

	/** A box with texture coordinates and normals, FRAMES frames long and still (no vertex animation or keys). */
	static byte[] mesh(String meshName, float half) {
		float[][] v = new float[8][];
		for (int i = 0; i < 8; i++)
			v[i] = new float[] { (i & 1) == 0 ? -half : half, (i & 2) == 0 ? -half : half, (i & 4) == 0 ? -half : half };
		// Twelve triangles, two per side of the box, as vertex indexes written as 16-bit.
		int[] faces = { 0, 2, 1, 1, 2, 3, 4, 5, 6, 5, 7, 6, 0, 1, 4, 1, 5, 4, 2, 6, 3, 3, 6, 7, 0, 4, 2, 2, 4, 6, 1, 3, 5, 3, 7, 5 };
		float[] ident = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
		Le m = new Le();
		// The name is cut or zero-padded to 32 bytes.
		m.bytes(Arrays.copyOf(meshName.getBytes(StandardCharsets.US_ASCII), 32));
		m.i(-1).i(0).b(0).b(0);			// parent, material, bone, two-sided
		m.f(ident).f(new float[3]).f(ident);	// node TM, position, rotation
		m.i(8);
		for (float[] p : v)
			m.f(p);
		m.i(12);
		for (int f : faces)
			m.s(f);
		m.i(8);
		for (int i = 0; i < 8; i++)
			m.f(new float[] { i & 1, (i >> 1) & 1 });
		m.i(12);
		// The faces serve again for texture faces, since texture and vertex indexes match.
		for (int f : faces)
			m.s(f);
		m.i(0).i(0);				// sub texture vertices, faces
		m.i(FRAMES).i(0);			// animation frames, vertex animations
		m.i(0).i(0);				// rotation keys, position keys
		m.i(0);					// skin weights
		m.i(8);
		for (float[] p : v)
			m.f(new float[] { p[0] / half / 1.7320508f, p[1] / half / 1.7320508f, p[2] / half / 1.7320508f });
		m.i(0).i(0);				// tangents, binormals
		return m.o.toByteArray();
	}

	/**
	 * Little-endian writer: b writes the low 8 bits, s 16, i 32, f each float's bits as an int.
	 */
	static class Le {
		final ByteArrayOutputStream o = new ByteArrayOutputStream();
		Le b(int v) { o.write(v); return this; }
		Le s(int v) { return b(v).b(v >> 8); }
		Le i(int v) { return s(v).s(v >> 16); }
		Le f(float[] vs) { for (float v : vs) i(Float.floatToIntBits(v)); return this; }
		Le bytes(byte[] bs) { o.write(bs, 0, bs.length); return this; }
	}
}
