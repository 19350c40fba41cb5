package com.bellavel.cristalix.equipment;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

/**
 * A set of up to six slot items that can be put on an entity.
 */
public interface EquipmentKit {

    /**
     * @return Шлем.
     */
    @NotNull
    ItemStack getHelmet();

    /**
     * @return Нагрудник.
     */
    @NotNull
    ItemStack getChestplate();

    /**
     * @return Леггинсы.
     */
    @NotNull
    ItemStack getLeggings();

    /**
     * @return Ботинки.
     */
    @NotNull
    ItemStack getBoots();

    /**
     * @return Основная рука.
     */
    @NotNull
    ItemStack getItemInMainHand();

    /**
     * @return Вспомогательная рука.
     */
    @NotNull
    ItemStack getItemInOffHand();

    /**
     * Накинуть комплект на существо.
     * Шансы выпадения будут занулены.
     *
     * @param livingEntity Существо.
     * @return {@code false} в случае неудачи.
     */
    default boolean applyTo(@NotNull LivingEntity livingEntity) {
        // getEquipment may return null for entities without equipment. That case is reported as
        // false rather than thrown.
        final EntityEquipment entityEquipment = livingEntity.getEquipment();
        if (entityEquipment == null) {
            return false;
        }

        // A drop chance of zero keeps the kit items from dropping when the entity dies.
        return applyTo(entityEquipment, 0.0f);
    }

    /**
     * Накинуть комплект на существо.
     * Шансы выпадения будут занулены.
     *
     * @param entityEquipment Обработчик оборудования существа.
     * @return {@code false} в случае неудачи.
     */
    default boolean applyTo(@NotNull EntityEquipment entityEquipment) {
        return applyTo(entityEquipment, 0.0f);
    }

    /**
     * Накинуть комплект на существо.
     *
     * @param livingEntity Существо.
     * @param dropChance   Шанс выпадения.
     * @return {@code false} в случае неудачи.
     */
    default boolean applyTo(@NotNull LivingEntity livingEntity, float dropChance) {
        final EntityEquipment entityEquipment = livingEntity.getEquipment();
        if (entityEquipment == null) {
            return false;
        }

        return applyTo(entityEquipment, dropChance);
    }

    /**
     * Накинуть комплект на существо.
     *
     * @param entityEquipment Обработчик оборудования существа.
     * @param dropChance      Шанс выпадения.
     * @return {@code false} в случае неудачи.
     */
    boolean applyTo(@NotNull EntityEquipment entityEquipment, float dropChance);

}
