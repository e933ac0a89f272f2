package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

// Stand-in for Minecraft's Text, translatable only: it prints as the English text of its key from
// assets/<namespace>/lang/en_us.json on the class path, for a namespace that is a part of the key,
// or as the key itself where none holds it.
public record class_2561(String key) {

	public static class_2561 method_43471(String key) {
		return new class_2561(key);
	}

	@Override
	public String toString() {
		for (String namespace : key.split("\\.")) {
			InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
			if (in == null) continue;
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				JsonElement text = new JsonParser().parse(reader).getAsJsonObject().get(key);
				if (text != null) return text.getAsString();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return key;
	}

}
