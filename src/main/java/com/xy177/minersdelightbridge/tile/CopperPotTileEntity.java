/*
 * A tile entity type that adds no state or behaviour to TileEntity.
 */
package com.xy177.minersdelightbridge.tile;

import net.minecraft.tileentity.TileEntity;

public final class CopperPotTileEntity extends TileEntity
{
}
