package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

// Stand-in for Fabric Loader: reads fabric.mod.json, weaves its mixin configs into the game's
// classes as this class loader loads them, calls the mod's entrypoints, then starts the stand-in
// server's console.
public class Launcher extends ClassLoader {

	private static Launcher game;
	private final IMixinTransformer transformer;

	private Launcher(IMixinTransformer transformer) {
		super(Launcher.class.getClassLoader());
		this.transformer = transformer;
	}

	public static void main(String[] args) throws Exception {
		start(System.in, System.out);
	}

	// Plays a new server of the launched game from the given console.
	public static void start(InputStream in, PrintStream out) throws Exception {
		Class<?> server = launched().loadClass("net.minecraft.server.MinecraftServer");
		server.getMethod("run", InputStream.class, PrintStream.class).invoke(server.getConstructor().newInstance(), in, out);
	}

	// The class loader of the game, launched once in this process.
	public static synchronized ClassLoader launched() throws Exception {
		if (game == null) game = launch();
		return game;
	}

	private static Launcher launch() throws Exception {
		JsonObject mod;
		try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = new JsonParser().parse(reader).getAsJsonObject();
		}
		MixinBootstrap.init();
		// Each entry must be a plain string here; Fabric Loader also accepts objects that give a
		// config name and an environment.
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		Launcher loader = new Launcher(((LauncherService) MixinService.getService()).createTransformer());
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Both main and client entrypoints run in every launch, and server ones never run; Fabric
		// Loader chooses client or server entrypoints by environment.
		loader.call(entrypoints, "main", "onInitialize");
		loader.call(entrypoints, "client", "onInitializeClient");
		return loader;
	}

	private void call(JsonObject entrypoints, String kind, String method) throws Exception {
		for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
			Class<?> type = loadClass(entrypoint.getAsString());
			// Only class names built with a public no-argument constructor work here; Fabric
			// Loader also takes method or field references and adapter objects.
			type.getMethod(method).invoke(type.getConstructor().newInstance());
		}
	}

	// The game, its stand-ins and the mod load here; libraries and this launcher stay with the
	// parent.
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			boolean own = name.startsWith("net.") && !name.startsWith("net.fabricmc.loader.") || name.startsWith("com.ralririo.");
			Class<?> type = findLoadedClass(name);
			if (type == null) type = own ? findClass(name) : getParent().loadClass(name);
			if (resolve) resolveClass(type);
			return type;
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
			return defineClass(name, bytes, 0, bytes.length);
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

}
