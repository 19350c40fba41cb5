package com.bellavel.cristalix.equipment;

import com.bellavel.cristalix.api.Creatable;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Collects items per slot until create(). Slots never set stay absent from the map.
 */
public class EquipmentKitBuilder implements Creatable<EquipmentKit> {

    /**
     * Keyed by slot, so each slot holds at most one item and a later set replaces an earlier one.
     */
    private final Map<EquipmentSlot, ItemStack> equipments = new HashMap<>();

    /**
     * Private, so instances come only from the newBuilder factories.
     */
    private EquipmentKitBuilder() {
    }

    /**
     * Создать новый конструктор комплектов.
     *
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public static EquipmentKitBuilder newBuilder() {
        return new EquipmentKitBuilder();
    }

    /**
     * Создать новый конструктор комплектов.
     *
     * @param entityEquipment Обработчик оборудования существа.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public static EquipmentKitBuilder newBuilder(@NotNull EntityEquipment entityEquipment) {
        final EquipmentKitBuilder equipmentKitBuilder = new EquipmentKitBuilder();
        // Reads all six slots. Any null the equipment returns leaves that slot absent (see
        // setSlot).
        equipmentKitBuilder.setHelmet(entityEquipment.getHelmet())
                .setChestplate(entityEquipment.getChestplate())
                .setLeggings(entityEquipment.getLeggings())
                .setBoots(entityEquipment.getBoots())
                .setMainHand(entityEquipment.getItemInMainHand())
                .setOffHand(entityEquipment.getItemInOffHand());

        return equipmentKitBuilder;
    }

    /**
     * Создать новый конструктор комплектов.
     *
     * @param equipmentKit Исходный комплект.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public static EquipmentKitBuilder newBuilder(@NotNull EquipmentKit equipmentKit) {
        // Copies all six items of the kit. The kit's getters are declared @NotNull, so every slot
        // is expected to get an entry.
        final EquipmentKitBuilder equipmentKitBuilder = new EquipmentKitBuilder();
        equipmentKitBuilder.setHelmet(equipmentKit.getHelmet())
                .setChestplate(equipmentKit.getChestplate())
                .setLeggings(equipmentKit.getLeggings())
                .setBoots(equipmentKit.getBoots())
                .setMainHand(equipmentKit.getItemInMainHand())
                .setOffHand(equipmentKit.getItemInOffHand());

        return equipmentKitBuilder;
    }

    /**
     * Создать новый конструктор комплектов.
     *
     * @param livingEntity Существо.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public static EquipmentKitBuilder newBuilder(@NotNull LivingEntity livingEntity) {
        final EntityEquipment entityEquipment = livingEntity.getEquipment();
        if (entityEquipment == null) {
            // An entity without equipment yields an empty builder instead of an error.
            return new EquipmentKitBuilder();
        }

        return newBuilder(entityEquipment);
    }

    /**
     * Поставить обмундирование (даже если его нет).
     * Для удаления обмундирования используите {@code null}.
     *
     * @param equipmentSlot Слот в который будет установлен предмет.
     * @param itemStack     Предмет.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public EquipmentKitBuilder setSlot(@NotNull EquipmentSlot equipmentSlot, @Nullable ItemStack itemStack) {
        // compute removes the entry when the function returns null. So null makes the slot absent,
        // exactly as if it had never been set.
        equipments.compute(equipmentSlot, (k, v) -> itemStack);
        return this;
    }

    /**
     * Поставить шлем (даже если его нет).
     * Для удаления используите {@code null}.
     *
     * @param itemStack Шлем.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public EquipmentKitBuilder setHelmet(@Nullable ItemStack itemStack) {
        return setSlot(EquipmentSlot.HEAD, itemStack);
    }

    /**
     * Поставить нагрудник (даже если его нет).
     * Для удаления используите {@code null}.
     *
     * @param itemStack Нагрудник.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public EquipmentKitBuilder setChestplate(@Nullable ItemStack itemStack) {
        return setSlot(EquipmentSlot.CHEST, itemStack);
    }

    /**
     * Поставить леггинсы (даже если его нет).
     * Для удаления используите {@code null}.
     *
     * @param itemStack Леггинсы.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public EquipmentKitBuilder setLeggings(@Nullable ItemStack itemStack) {
        return setSlot(EquipmentSlot.LEGS, itemStack);
    }

    /**
     * Поставить ботинки (даже если его нет).
     * Для удаления используите {@code null}.
     *
     * @param itemStack Ботинки.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public EquipmentKitBuilder setBoots(@Nullable ItemStack itemStack) {
        return setSlot(EquipmentSlot.FEET, itemStack);
    }

    /**
     * Поставить предмет в основную руку (даже если его нет).
     * Для удаления используите {@code null}.
     *
     * @param itemStack Предмет в основной руке.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public EquipmentKitBuilder setMainHand(@Nullable ItemStack itemStack) {
        return setSlot(EquipmentSlot.HAND, itemStack);
    }

    /**
     * Поставить предмет во вспомогательную руку (даже если его нет).
     * Для удаления используите {@code null}.
     *
     * @param itemStack Предмет во вспомогательной руке.
     * @return {@link EquipmentKitBuilder}.
     */
    @NotNull
    public EquipmentKitBuilder setOffHand(@Nullable ItemStack itemStack) {
        return setSlot(EquipmentSlot.OFF_HAND, itemStack);
    }

    @NotNull
    @Override
    public EquipmentKit create() {
        // The map passed holds only slots set to a non-null item.
        return new EquipmentKitImpl(equipments);
    }

}
