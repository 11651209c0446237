/*
 * A serializable value object for one task row, holding its type, texts, deep link, reward and
 * progress counters. equals compares all ten fields and hashCode folds them together with a
 * multiplier of 31; TaskAdapter's diff callback relies on this pairing to decide when a row must
 * be redrawn. Getters expose every field except rewardType.
 */
package publish3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class TaskMeta implements Serializable {


    /**
     * Serves as the row identity in TaskAdapter's diff and as the analytics remarks value, and
     * must be non-null because hashCode calls taskType.hashCode directly.
     */
    private String taskType;

    private String title;

    private String desc;

    private String buttonTxt;

    /**
     * A non-empty value makes a button tap open it as a deep link; an empty value makes the tap a
     * no-op.
     */
    private String buttonLink;

    /**
     * Takes part in equals, hashCode and toString, but no getter exposes it.
     */
    private String rewardType;

    /**
     * Kept as text and shown after a "+" sign in the row.
     */
    private String rewardAmount;

    /**
     * Shown as the progress bar position and as the left side of the "x/y" count.
     */
    private int targetValue;

    /**
     * Used as the progress bar maximum; the bar and count are shown only when this is above 1.
     */
    private int taskValue;

    /**
     * A value of 3 disables the row's button.
     */
    private int progressStatus;


    public boolean equals( Object other )
    {
            if( this == other )
            {
                return true;
            } else if( !( other instanceof TaskMeta ) )
            {
                return false;
            } else
            {
                // Kotlin's areEqual treats two nulls as equal, so string fields may be null here;
                // the three int fields are compared directly at the end.
                if( !Intrinsics.areEqual( taskType, ( (TaskMeta) other ).taskType ) )
                {
                    return false;
                } else if( !Intrinsics.areEqual( this.title, ( (TaskMeta) other ).title ) )
                {
                    return false;
                } else if( !Intrinsics.areEqual( this.desc, ( (TaskMeta) other ).desc ) )
                {
                    return false;
                } else if( !Intrinsics.areEqual( this.buttonTxt, ( (TaskMeta) other ).buttonTxt ) )
                {
                    return false;
                } else if( !Intrinsics.areEqual( this.buttonLink, ( (TaskMeta) other ).buttonLink ) )
                {
                    return false;
                } else if( !Intrinsics.areEqual( this.rewardType, ( (TaskMeta) other ).rewardType ) )
                {
                    return false;
                } else if( !Intrinsics.areEqual( this.rewardAmount, ( (TaskMeta) other ).rewardAmount ) )
                {
                    return false;
                } else if( this.taskValue != ( (TaskMeta) other ).taskValue )
                {
                    return false;
                } else if( this.targetValue != ( (TaskMeta) other ).targetValue )
                {
                    return false;
                } else
                {
                    return this.progressStatus == ( (TaskMeta) other ).progressStatus;
                }
            }
        }

    public int hashCode()
    {
        // The hash starts from taskType and folds in each string with a multiplier of 31, then
        // adds the ints last. If the string part yields h, then taskValue 5, targetValue 2 and
        // progressStatus 3 give ((h+5)*31+2)*31+3 = 961h+4870, with int overflow wrapping
        // silently.
        int hash = this.taskType.hashCode() * 31;
        hash = androidx.constraintlayout.core.a_2.a( this.title, hash, 31 );
        hash = androidx.constraintlayout.core.a_2.a( this.desc, hash, 31 );
        hash = androidx.constraintlayout.core.a_2.a( this.buttonTxt, hash, 31 );
        hash = androidx.constraintlayout.core.a_2.a( this.buttonLink, hash, 31 );
        hash = androidx.constraintlayout.core.a_2.a( this.rewardType, hash, 31 );
        return ( ( androidx.constraintlayout.core.a_2.a( this.rewardAmount, hash, 31 ) + this.taskValue ) * 31
                + this.targetValue ) * 31 + this.progressStatus;
        }

    public String toString()
    {
        return "TaskMeta(taskType=" + this.taskType + ", title=" + this.title + ", desc=" +
                this.desc + ", buttonTxt=" + this.buttonTxt + ", buttonLink=" +
                        this.buttonLink + ", rewardType=" + this.rewardType + ", rewardAmount=" +
                this.rewardAmount + ", taskValue=" + this.taskValue + ", targetValue=" +
                this.targetValue + ", progressStatus=" + this.progressStatus + ")";
    }

    public final String getTaskType() {
        return taskType;


    }

    public final String getTitle() {
        return title;
    }

    public final String getRewardAmount() {
        return rewardAmount;
    }

    public final String getButtonLink() {
        return buttonLink;
    }


    public final String getDesc() {
        return desc;
    }

    public final String getButtonTxt() {
        return buttonTxt;
    }

    public final int getTaskValue() {
        return taskValue;
    }

    public final int getTargetValue() {
        return targetValue;
    }


    public final int getProgressStatus() {
        return progressStatus;
    }

}
