package org.norvinia.alchemancystuck;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mraof.minestuck.blockentity.machine.*;
import com.mraof.minestuck.client.gui.MiniAlchemiterScreen;
import com.mraof.minestuck.inventory.ConsortMerchantInventory;
import net.cibernet.alchemancy.item.components.InfusedPropertiesHelper;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void mixinsApply() throws Exception {
        standin.Host.load(Alchemancystuck.class.getName());
        for (Class<?> c : List.of(AlchemiterBlockEntity.class, GristWidgetBlockEntity.class, MiniAlchemiterBlockEntity.class,
                MiniPunchDesignixBlockEntity.class, MiniTotemLatheBlockEntity.class, PunchDesignixBlockEntity.class,
                TotemLatheBlockEntity.class, MiniAlchemiterScreen.class, ConsortMerchantInventory.class, InfusedPropertiesHelper.class,
                Connection.class, ServerPlayer.class, DamageSource.class, Villager.class, MachineProcessBlockEntity.class)) {
            assertNotNull(c.getDeclaredMethods());
        }
        assertTrue(org.norvinia.alchemancystuck.mixin.ServerPlayerAccessor.class.isAssignableFrom(ServerPlayer.class));
        for (var m : MiniAlchemiterScreen.class.getDeclaredMethods()) System.err.println(m);
        {
        }
    }
}
