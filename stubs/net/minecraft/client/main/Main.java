// Stand-in for the game's main class. It plays the host's part and no more: loads the mod as FML
// does, sets the stand-in world from key=value arguments, posts one HUD frame on the game bus and
// prints the drawing lines that the frame recorded.
package net.minecraft.client.main;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.example.lookingatmod.LookingAtMod;
import com.example.lookingatmod.client.HudOverlay;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * The game's Main has only main, which starts the game; loadMod, setWorld and frame exist only
 * here.
 */
public class Main {
    private static final BlockPos TARGET = new BlockPos(0, 64, 0);

    static {
        // The game brings a logging backend for the bus's log4j calls; without one, log4j's simple
        // logger keeps them quiet instead of warning on every start.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        IEventBus gameBus = loadMod();
        setWorld(args);
        frame(gameBus).forEach(System.out::println);
    }

    /**
     * Constructs the @Mod class with the mod bus, and registers HudOverlay, which FML would find by
     * scanning, on the game bus when it subscribes there for this mod on the client. Returns the game bus.
     */
    public static IEventBus loadMod() throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        Mod mod = LookingAtMod.class.getAnnotation(Mod.class);
        LookingAtMod.class.getConstructor(IEventBus.class).newInstance(modBus);
        EventBusSubscriber subscriber = HudOverlay.class.getAnnotation(EventBusSubscriber.class);
        if (subscriber.modid().equals(mod.value()) && subscriber.bus() == EventBusSubscriber.Bus.GAME
                && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
            gameBus.register(HudOverlay.class);
        }
        return gameBus;
    }

    /** Posts one frame's RenderGuiEvent.Post and returns what it drew. */
    public static List<String> frame(IEventBus gameBus) {
        GuiGraphics guiGraphics = new GuiGraphics();
        gameBus.post(new RenderGuiEvent.Post(guiGraphics));
        return guiGraphics.lines;
    }

    /** Places the player, the level and the crosshair's target from key=value arguments. */
    public static void setWorld(String... args) {
        Map<String, String> arg = new HashMap<>();
        for (String a : args) {
            arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        }
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new AbstractClientPlayer(register("minecraft:player"));
        mc.screen = Boolean.parseBoolean(arg.get("screen")) ? new Screen() : null;
        mc.debugOverlay.shown = Boolean.parseBoolean(arg.get("debug"));
        mc.hitResult = new HitResult(HitResult.Type.MISS);
        if (arg.containsKey("held")) {
            mc.player.mainHand = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(arg.get("held"))));
        }
        arg.forEach((key, value) -> {
            if (key.startsWith("mod.")) ModList.get().mods.put(key.substring(4), new ModContainer(value));
        });
        Component name = arg.containsKey("name") ? Component.literal(arg.get("name")) : null;

        if (arg.containsKey("block")) {
            ResourceLocation id = ResourceLocation.parse(arg.get("block"));
            Block block = BuiltInRegistries.BLOCK.register(id, new Block());
            block.name = name;
            block.item = BuiltInRegistries.ITEM.register(id, new Item());
            BlockState state = new BlockState(block);
            state.hardness = Float.parseFloat(arg.getOrDefault("hardness", "1.5"));
            state.requiresTool = Boolean.parseBoolean(arg.get("requiresTool"));
            for (String tag : arg.getOrDefault("tags", "").split(",")) {
                if (!tag.isEmpty()) state.tags.add(TagKey.create(tag));
            }
            mc.level.blocks.put(TARGET, state);
            mc.hitResult = new BlockHitResult(TARGET);
        } else if (arg.containsKey("entity")) {
            EntityType type = register(arg.get("entity"));
            Entity entity = Boolean.parseBoolean(arg.get("player")) ? new AbstractClientPlayer(type)
                    : arg.containsKey("maxHealth") ? new LivingEntity(type) : new Entity(type);
            entity.name = name;
            if (entity instanceof LivingEntity living) {
                living.maxHealth = Float.parseFloat(arg.getOrDefault("maxHealth", "20"));
                living.health = Float.parseFloat(arg.getOrDefault("health", String.valueOf(living.maxHealth)));
            }
            mc.hitResult = new EntityHitResult(entity);
        }
    }

    private static EntityType register(String id) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse(id), new EntityType());
    }
}
