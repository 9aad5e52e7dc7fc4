/*
 * Models one placeable shape: its current slot, the slot it belongs in, its kind, and a flag
 * recording that it has been placed. A target of -1 means no target is assigned.
 * canFitInTargetSlot tests a candidate slot against the target. moveToTargetSlot only sets the
 * flag and leaves slot unchanged.
 */
package com.cyvario.koyafunpark.core.pendulum;

public class PendulumShape {
    int slot;
    int targetSlot;
    PendulumShapeType type;
    boolean inTargetSlot;

    public PendulumShape(int _slot, int _targetSlot, PendulumShapeType _type, boolean _inTargetSlot){
        slot = _slot;
        targetSlot = _targetSlot;
        type = _type;
        inTargetSlot = _inTargetSlot;
    }

    /**
     * Leaves slot at Java's default 0 and sets no target, so canFitInTargetSlot matches only -1
     * until setTargetSlot is called.
     */
    public PendulumShape(PendulumShapeType _type){
        type = _type;
        inTargetSlot = false;
        targetSlot = -1;
    }

    public int getSlot(){
        return slot;
    }
    public void setSlot(int _slot){
        slot = _slot;
    }

    public int getTargetSlot(){
        return targetSlot;
    }
    public void setTargetSlot(int _targetSlot){
        targetSlot = _targetSlot;
    }

    public PendulumShapeType getType(){
        return type;
    }
    public void setType(PendulumShapeType _type){
        type = _type;
    }

    public boolean hasTargetSlot(){
        if(targetSlot == -1){
            return false;
        }else{
            return true;
        }
    }

    public boolean isCorrectlyPlaced(){
        return inTargetSlot;
    }

    /**
     * Compares slot numbers only and ignores whether the shape is already placed.
     */
    public boolean canFitInTargetSlot(int _slot){
        if(targetSlot == _slot){
            return true;
        }else{
            return false;
        }
    }

    public void moveToTargetSlot(){
        inTargetSlot = true;
    }

    public enum PendulumShapeType{
        Square1,
        Rectangle1,
        Circle1,
        Triangle1
    }
}
