// Stand-in host for the game and the Fabric loader: starts the mod, then takes commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Main {

    public static void main(String[] args) throws Exception {
        String name = "Player";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--username")) name = args[i + 1];
        }
        Minecraft mc = new Minecraft(new User(name));
        join(mc);

        // ── Loader: the entrypoints that fabric.mod.json names ──
        JsonObject entrypoints;
        try (var reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Main entrypoints all run before client ones, as in the Fabric loader; a kind missing
        // from the file makes getAsJsonArray give null and this throws, where the loader would
        // find none.
        for (Object entry : create(entrypoints, "main")) ((ModInitializer) entry).onInitialize();
        for (Object entry : create(entrypoints, "client")) ((ClientModInitializer) entry).onInitializeClient();
        List<Object> modMenu = create(entrypoints, "modmenu");

        // ── Commands ──
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split(" ", 2);
            String rest    = words.length > 1 ? words[1] : "";
            Screen screen  = mc.screen;
            switch (words[0]) {
                case "" -> {}
                case "chat"  -> ClientReceiveMessageEvents.GAME.invoker()
                        .onReceiveGameMessage(Component.literal(rest), false);
                case "leave" -> { mc.player = null; mc.level = null; }
                case "join"  -> join(mc);
                case "config" -> {
                    // Mod Menu opens one mod's screen over its own mod list; here each modmenu
                    // entrypoint's screen opens in turn over the screen that was current, null if
                    // none, and the last one stays.
                    for (Object entry : modMenu) {
                        mc.setScreen(((ModMenuApi) entry).getModConfigScreenFactory().create(screen));
                    }
                }
                case "type", "click", "scroll", "esc", "render" -> {
                    if (screen == null) System.out.println("No screen is open.");
                    else onScreen(screen, words[0], rest.split(" "), rest);
                }
                default -> System.out.println("Unknown command: " + words[0]);
            }
        }
    }

    // ── Mouse, keys and drawing on the open screen ──
    private static void onScreen(Screen screen, String command, String[] nums, String text) {
        switch (command) {
            case "type"   -> {
                if (screen.getFocused() instanceof EditBox box) box.insertText(text);
            }
            case "click"  -> screen.mouseClicked(Double.parseDouble(nums[0]), Double.parseDouble(nums[1]));
            case "scroll" -> screen.mouseScrolled(Double.parseDouble(nums[0]), Double.parseDouble(nums[1]),
                    0, Double.parseDouble(nums[2]));
            case "esc"    -> screen.onClose();
            default       -> screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
        }
    }

    private static void join(Minecraft mc) {
        mc.level  = new ClientLevel();
        mc.player = new LocalPlayer(8.5, 64.0, -3.5);
    }

    private static List<Object> create(JsonObject entrypoints, String kind) throws Exception {
        List<Object> created = new ArrayList<>();
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return created;
    }
}
