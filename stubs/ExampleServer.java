// Example host, playing NeoForge and the server. Args: player name, entity ids with optional SNBT.
import com.fendelin.moentityinteractioncommand.MoEntityInteractionCommand;
import com.mojang.authlib.GameProfile;
import net.minecraft.nbt.TagParser;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

public class ExampleServer {
    public static void main(String[] args) {
        ServerPlayer player = new ServerPlayer(new MinecraftServer(), new GameProfile(args[0]));
        new MoEntityInteractionCommand();
        NeoForge.EVENT_BUS.post(new ServerStartedEvent());
        for (int i = 1; i < args.length; i++) {
            String[] spec = args[i].split("(?=\\{)", 2);
            Entity entity = new Entity(new EntityType(spec[0]));
            entity.load(TagParser.parseTag(spec.length > 1 ? spec[1] : "{}"));
            var event = new PlayerInteractEvent.EntityInteract(player, new Level(false), InteractionHand.MAIN_HAND, entity);
            System.out.println(args[i] + ": cancelled " + NeoForge.EVENT_BUS.post(event).isCanceled());
        }
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
    }
}
