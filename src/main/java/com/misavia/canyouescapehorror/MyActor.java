package com.misavia.canyouescapehorror;

import com.badlogic.gdx.graphics.Texture;

//Actor que pinta una textura a su propio tamaño, en la posicion 0,0.
public class MyActor extends GameSurface
{
	public MyActor(Texture mTexture)
    {
        super(mTexture, 0, 0);
    }
}
